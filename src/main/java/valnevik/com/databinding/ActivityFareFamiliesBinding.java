/*
 * Declares the fare families screen's binding type, keeping only the root coordinator as a final,
 * non-null field. The constructor assigns it once, right after the base binding is built, and also
 * takes a continue button, a list, a progress bar, a toolbar and a toolbar shadow in fixed
 * positional order.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFareFamiliesBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  public ActivityFareFamiliesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueBtn, CoordinatorLayout coordinator, RecyclerView fareFamiliesList,
      ProgressBar progressBar, Toolbar toolbar, FrameLayout toolbarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
  }
}
