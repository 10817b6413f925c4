/*
 * Exposes the coordinator, tab view and ViewPager of the transaction history layout as final
 * fields, set once by the constructor after ViewDataBinding's own setup.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import valnevik.com.widgets.CustomHorizontalTabView;

public abstract class ActivityTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CustomHorizontalTabView tabView;

  @NonNull
  public final ViewPager transactionsViewPager;

  /**
   * ActivityTransactionHistoryBindingImpl passes slots 0, 2, 1 and 3 here, in that order, along
   * with 0 local fields.
   */
  public ActivityTransactionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinator, CustomHorizontalTabView tabView,
      Toolbar toolbar, ViewPager transactionsViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.tabView = tabView;
    this.transactionsViewPager = transactionsViewPager;
  }
}
