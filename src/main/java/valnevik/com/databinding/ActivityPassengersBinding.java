/*
 * Holds direct references to four views of the passengers screen: a city search field, a
 * swipe-to-refresh container, a list and a progress bar. Callers use these fields instead of
 * looking the views up. The abstract class only stores the views; a subclass finds them in the
 * inflated tree and passes them to the constructor, which sets each final field once.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_passengers.xml.
 */
public abstract class ActivityPassengersBinding extends ViewDataBinding {
  @NonNull
  public final valnevik.com.widgets.city.search.SearchView searchView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView passengersView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  public ActivityPassengersBinding(Object _bindingComponent, View _root, int _localFieldCount, valnevik.com.widgets.city.search.SearchView searchView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutSwipeRefresh, androidx.recyclerview.widget.RecyclerView passengersView, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.passengersView = passengersView;
    this.progressBar = progressBar;
  }
}
