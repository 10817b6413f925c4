/*
 * Declares the corporate finances screen's binding type. It keeps the root coordinator and three
 * LinearLayout containers, for credit orders, the personal account and transaction history, as
 * final, non-null fields. The constructor assigns these fields once, after the base binding is
 * built. Callers must pass all eight views in the declared order. Five of the arguments are
 * LinearLayouts, so swapping any two of them still compiles but binds the wrong container.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityCorporateFinancesBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout creditOrdersContainer;

  @NonNull
  public final LinearLayout personalAccountContainer;

  @NonNull
  public final LinearLayout transactionHistoryContainer;

  public ActivityCorporateFinancesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, LinearLayout bonusAccountContainer,
      CoordinatorLayout coordinator, LinearLayout creditOrdersContainer,
      LinearLayout personalAccountContainer, Toolbar toolbar, FrameLayout toolbarShadow,
      LinearLayout transactionHistoryContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.creditOrdersContainer = creditOrdersContainer;
    this.personalAccountContainer = personalAccountContainer;
    this.transactionHistoryContainer = transactionHistoryContainer;
  }
}
