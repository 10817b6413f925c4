/*
 * Abstract data-binding base for a layout with a continue button, a coordinator and a recycler
 * view of passenger ancillaries. Subclasses provide the binding logic, and this class only keeps
 * the view references and forwards its setup to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAncillariesBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView paxAncillariesView;

  public ActivityAncillariesBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button continueButton,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView paxAncillariesView,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarShadow) {
    // Must run first, as Java requires. ViewDataBinding uses the local field count to size its
    // tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.coordinator = coordinator;
    this.paxAncillariesView = paxAncillariesView;
  }
}
