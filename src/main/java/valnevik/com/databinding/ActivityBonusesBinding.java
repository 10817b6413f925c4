/*
 * Exposes the bonuses screen's account and account transactions items as final LinearLayout
 * fields; the constructor stores both and forwards the root, binding component and local field
 * count to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_bonuses.xml.
 */
public abstract class ActivityBonusesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bonusAccountItem;

  @NonNull
  public final android.widget.LinearLayout bonusAccountTransactionsItem;

  /**
   * Both items share one type, so swapping them in a call still compiles.
   */
  public ActivityBonusesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bonusAccountItem, android.widget.LinearLayout bonusAccountTransactionsItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusAccountItem = bonusAccountItem;
    this.bonusAccountTransactionsItem = bonusAccountTransactionsItem;
  }
}
