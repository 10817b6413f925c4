/*
 * Declares the seat-segment row binding: final references to a divider, a segment button and a
 * selected-seats container, plus the bindable SegmentData that the subclass renders into text.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.avia.model.booking.seats.SegmentData;

public abstract class LayoutItemSegmentBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Button segmentButton;

  @NonNull
  public final LinearLayout selectedSeatsContainer;

  /**
   * Written by the subclass's setSegmentData and may be null, in which case the bound texts are
   * built from null fields.
   */
  @Bindable
  public SegmentData mSegmentData;

  public LayoutItemSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Button segmentButton, LinearLayout selectedSeatsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.segmentButton = segmentButton;
    this.selectedSeatsContainer = selectedSeatsContainer;
  }

  public abstract void setSegmentData(@Nullable SegmentData segmentData);

  @Nullable
  public SegmentData getSegmentData() {
    return mSegmentData;
  }
}
