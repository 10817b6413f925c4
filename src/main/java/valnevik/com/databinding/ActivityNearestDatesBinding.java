/*
 * Keeps seven of the nearest-dates screen's views in final fields, so callers reach the grid, its
 * scroll containers and its header without id lookups. The constructor copies every argument into
 * the field of the same name. It forwards the root, binding component and local field count to
 * ViewDataBinding and does no lookup of its own.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.nearest_dates.CustomHorizontalScrollView;
import valnevik.com.widgets.nearest_dates.CustomPriceGridView;
import valnevik.com.widgets.nearest_dates.CustomScrollView;
import valnevik.com.widgets.nearest_dates.CustomWeekHeader;

/**
 * The nearest-dates grid screen: the week header of departure dates, the return-date column, the
 * price grid between them and the button that restarts the search.
 */
public abstract class ActivityNearestDatesBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView restartSearch;

  @NonNull
  public final CustomHorizontalScrollView scheduleDateBackParent;

  @NonNull
  public final CustomScrollView scheduleDateToParent;

  @NonNull
  public final CustomWeekHeader scheduleDatesToView;

  @NonNull
  public final CustomPriceGridView scheduleGrid;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A subclass must supply the views in this order, already found in its layout; each is stored as
   * given.
   */
  public ActivityNearestDatesBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinator, TextView restartSearch, CustomHorizontalScrollView scheduleDateBackParent, CustomScrollView scheduleDateToParent, CustomWeekHeader scheduleDatesToView, CustomPriceGridView scheduleGrid, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.restartSearch = restartSearch;
    this.scheduleDateBackParent = scheduleDateBackParent;
    this.scheduleDateToParent = scheduleDateToParent;
    this.scheduleDatesToView = scheduleDatesToView;
    this.scheduleGrid = scheduleGrid;
    this.toolbar = toolbar;
  }
}
