/*
 * Abstract binding for one nearby-date item that keeps the price text view and a NearbyDate
 * variable, whose setter a subclass supplies.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.railways.model.search.NearbyDate;

/**
 * One day of the nearest dates row: weekday, date and price.
 */
public abstract class LayoutRailwaysNearestDatesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nearbyDatePrice;

  /**
   * Public and written by the subclass's setter; getNearbyDate returns it directly.
   */
  @Nullable
  public NearbyDate mNearbyDate;

  public LayoutRailwaysNearestDatesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nearbyDatePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nearbyDatePrice = nearbyDatePrice;
  }

  public abstract void setNearbyDate(@Nullable NearbyDate nearbyDate);

  @Nullable
  public NearbyDate getNearbyDate() {
    return mNearbyDate;
  }
}
