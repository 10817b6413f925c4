/*
 * Abstract data-binding base for the railway search-results screen. It exposes six of its views as
 * final public fields, including the results RecyclerView and the loading view. The constructor
 * passes the binding component, root and observable-field count to ViewDataBinding and then stores
 * those references.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.widgets.RailLoadingView;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityRailwaysSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final RailLoadingView loadingView;

  @NonNull
  public final LinearLayout nearbyDatesContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView railwaysSearchResultsView;

  /**
   * Views are positional, so this order must match the casts in
   * ActivityRailwaysSearchResultsBindingImpl; the tab layout and toolbar arrive here along with
   * the six stored views.
   */
  public ActivityRailwaysSearchResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinator, FrameLayout headerContainer,
      TabLayout journeyTabs, RailLoadingView loadingView, LinearLayout nearbyDatesContainer,
      ProgressBar progressBar, RecyclerView railwaysSearchResultsView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.headerContainer = headerContainer;
    this.loadingView = loadingView;
    this.nearbyDatesContainer = nearbyDatesContainer;
    this.progressBar = progressBar;
    this.railwaysSearchResultsView = railwaysSearchResultsView;
  }
}
