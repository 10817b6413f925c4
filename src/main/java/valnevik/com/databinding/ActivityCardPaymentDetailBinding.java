/*
 * Declares the card payment detail screen's binding type, which holds the card list and the root
 * coordinator as final, non-null view fields; the constructor assigns them once, right after the
 * base binding is set up with the component, root and observed-field count.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCardPaymentDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final CoordinatorLayout coordinator;

  public ActivityCardPaymentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cardsList, CoordinatorLayout coordinator,
      Toolbar toolbar, FrameLayout toolbarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardsList = cardsList;
    this.coordinator = coordinator;
  }
}
