/*
 * Base binding for a booked flight segment row. It holds the SegmentData being shown and leaves it
 * to the subclass to decide how setSegmentData updates the views.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_order_segment.xml and the variables it shows.
 */
public abstract class LayoutItemOrderSegmentBinding extends ViewDataBinding {
  /**
   * Read by the subclass in executeBindings. Only setSegmentData marks the row for rebinding.
   */
  @Bindable
  public valnevik.com.avia.model.booking.seats.SegmentData mSegmentData;

  public LayoutItemOrderSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSegmentData(@Nullable valnevik.com.avia.model.booking.seats.SegmentData segmentData);

  @Nullable
  public valnevik.com.avia.model.booking.seats.SegmentData getSegmentData() {
    return mSegmentData;
  }
}
