/*
 * Declares the citizenship chooser's binding type, holding four final, non-null views: the
 * citizenship list, the root coordinator, the TextView named emptyView and the custom SearchView.
 * The constructor assigns each of them once, right after the base binding is set up, so they can
 * be read as soon as the binding exists and never change afterwards.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.widgets.city.search.SearchView;

public abstract class ActivityChooseCitizenshipBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView citizenshipList;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final SearchView searchView;

  public ActivityChooseCitizenshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView citizenshipList, CoordinatorLayout coordinator,
      TextView emptyView, SearchView searchView, Toolbar toolbar, FrameLayout toolbarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citizenshipList = citizenshipList;
    this.coordinator = coordinator;
    this.emptyView = emptyView;
    this.searchView = searchView;
  }
}
