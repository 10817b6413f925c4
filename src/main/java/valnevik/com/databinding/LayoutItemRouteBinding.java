/*
 * Holds the intermediate station shown by one route stop row. The subclass setter stores it and
 * schedules a rebind of the stop's name and times.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.railways.model.search.IntermediateStation;

/**
 * One stop of the train route.
 */
public abstract class LayoutItemRouteBinding extends ViewDataBinding {
  @Nullable
  public IntermediateStation mStation;

  public LayoutItemRouteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also notifies property id 57.
   */
  public abstract void setStation(@Nullable IntermediateStation station);

  @Nullable
  public IntermediateStation getStation() {
    return mStation;
  }
}
