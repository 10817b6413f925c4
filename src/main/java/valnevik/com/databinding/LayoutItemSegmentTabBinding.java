/*
 * Declares the segment tab binding with its direction and flight labels and two bindable inputs, a
 * selection flag and a SegmentData. The subclass implements the abstract setter for each input.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.avia.model.booking.seats.SegmentData;

public abstract class LayoutItemSegmentTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView directionLabel;

  @NonNull
  public final TextView flightLabel;

  /**
   * Chooses the tab background in the subclass; defaults to false.
   */
  @Bindable
  public boolean mIsSelected;

  @Bindable
  public SegmentData mSegmentData;

  public LayoutItemSegmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView directionLabel, TextView flightLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directionLabel = directionLabel;
    this.flightLabel = flightLabel;
  }

  public abstract void setIsSelected(boolean isSelected);

  public abstract void setSegmentData(@Nullable SegmentData segmentData);
}
