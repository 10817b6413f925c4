/*
 * Exposes the fare offer list, the loading view and the seat panel views of the search results
 * screen as final fields, set once by the constructor. The root, binding component and local field
 * count go to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.widgets.RailLoadingView;

/**
 * Fare offers of one train, the chosen seats panel and the loading view.
 */
public abstract class ActivityFareOfferSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chosenPlacesView;

  @NonNull
  public final RecyclerView fareOffersView;

  @NonNull
  public final RailLoadingView loadingView;

  @NonNull
  public final TextView selectedPlacesView;

  /**
   * Five parameters are TextViews, so the compiler does not catch a subclass passing them in the
   * wrong order; the Impl fills them from slots 2, 3, 4, 5 and 8.
   */
  public ActivityFareOfferSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout chosenPlacesView, TextView cityFromLabel, TextView cityToLabel, TextView directionLabel, RecyclerView fareOffersView, RailLoadingView loadingView, TextView searchDateLabel, TextView selectedPlacesView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chosenPlacesView = chosenPlacesView;
    this.fareOffersView = fareOffersView;
    this.loadingView = loadingView;
    this.selectedPlacesView = selectedPlacesView;
  }
}
