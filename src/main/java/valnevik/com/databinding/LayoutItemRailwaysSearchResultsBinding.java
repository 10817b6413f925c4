/*
 * Holds eleven views of one result row as public final fields: the route title and its image, the
 * train name, the duration, the departure and arrival date, time and GMT texts, and the prices
 * container. No bindable variables are declared, so every value is set on these views directly by
 * whoever holds the binding.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One train of the search results: route, times, duration and the prices per class.
 */
public abstract class LayoutItemRailwaysSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalGmt;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureGmt;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView journeyDuration;

  @NonNull
  public final LinearLayout pricesGrid;

  @NonNull
  public final TextView routeTitle;

  @NonNull
  public final ImageView showRouteIv;

  @NonNull
  public final TextView trainNameView;

  /**
   * Parameters come in alphabetical field order, arrivalDate first and trainNameView last. The
   * concrete binding maps its slots onto that order.
   */
  public LayoutItemRailwaysSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView arrivalDate, TextView arrivalGmt, TextView arrivalTime, TextView departureDate, TextView departureGmt, TextView departureTime, TextView journeyDuration, LinearLayout pricesGrid, TextView routeTitle, ImageView showRouteIv, TextView trainNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalDate = arrivalDate;
    this.arrivalGmt = arrivalGmt;
    this.arrivalTime = arrivalTime;
    this.departureDate = departureDate;
    this.departureGmt = departureGmt;
    this.departureTime = departureTime;
    this.journeyDuration = journeyDuration;
    this.pricesGrid = pricesGrid;
    this.routeTitle = routeTitle;
    this.showRouteIv = showRouteIv;
    this.trainNameView = trainNameView;
  }
}
