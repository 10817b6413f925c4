/*
 * Holds the bonus transactions screen's tab strip and view pager as final fields, so callers reach
 * them without id lookups.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_bonus_account_transaction.xml.
 */
public abstract class ActivityBonusAccountTransactionBinding extends ViewDataBinding {
  @NonNull
  public final valnevik.com.widgets.CustomHorizontalTabView tabView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager bonusTransactionsViewPager;

  /**
   * A subclass supplies both views already found in its layout; the root, binding component and
   * local field count pass unchanged to ViewDataBinding.
   */
  public ActivityBonusAccountTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount, valnevik.com.widgets.CustomHorizontalTabView tabView, androidx.viewpager.widget.ViewPager bonusTransactionsViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabView = tabView;
    this.bonusTransactionsViewPager = bonusTransactionsViewPager;
  }
}
