package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.railways.ui.activity.search.data.NeighboringDate;

/**
 * One day of the new nearest dates row; all its views are bound from the date.
 */
public abstract class LayoutRailwaysNewNearestDatesItemBinding extends ViewDataBinding {
  @Nullable
  public NeighboringDate mNearbyDate;

  public LayoutRailwaysNewNearestDatesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNearbyDate(@Nullable NeighboringDate nearbyDate);

  @Nullable
  public NeighboringDate getNearbyDate() {
    return mNearbyDate;
  }
}
