/*
 * Abstract data-binding base that keeps eleven views of the location picker as final fields. Three
 * of them are RecyclerViews and one is the SearchView from the app's city search package. A
 * subclass supplies every view through the single constructor, which stores each one as given. The
 * fields are therefore set once and never reassigned.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.widgets.city.search.SearchView;

/**
 * Location picker: the search field, recent and popular locations and the search results.
 */
public abstract class ActivitySelectLocationBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView locationsView;

  @NonNull
  public final LinearLayout popularCitiesContainer;

  @NonNull
  public final TextView popularLabel;

  @NonNull
  public final RecyclerView popularLocationsList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recentRequestView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final FrameLayout searchWidgetParent;

  @NonNull
  public final TextView titleRecentRequests;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views arrive in alphabetical order of field name, and a subclass must follow that order when
   * passing its mapped slots. The three RecyclerView parameters, like the two TextViews, can be
   * swapped without a compile error.
   */
  public ActivitySelectLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, RecyclerView locationsView, LinearLayout popularCitiesContainer,
      TextView popularLabel, RecyclerView popularLocationsList, ProgressBar progressBar,
      RecyclerView recentRequestView, SearchView searchView, FrameLayout searchWidgetParent,
      TextView titleRecentRequests, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.locationsView = locationsView;
    this.popularCitiesContainer = popularCitiesContainer;
    this.popularLabel = popularLabel;
    this.popularLocationsList = popularLocationsList;
    this.progressBar = progressBar;
    this.recentRequestView = recentRequestView;
    this.searchView = searchView;
    this.searchWidgetParent = searchWidgetParent;
    this.titleRecentRequests = titleRecentRequests;
    this.toolbar = toolbar;
  }
}
