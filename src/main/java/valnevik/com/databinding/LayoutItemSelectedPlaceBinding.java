/*
 * Declares the selected-seat row binding with three text views and two bindable inputs, a
 * passenger number and a RowDetail seat description. The subclass implements their setters to
 * refresh the texts.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.avia.model.booking.seats.RowDetail;

public abstract class LayoutItemSelectedPlaceBinding extends ViewDataBinding {
  /**
   * Found by id only; the subclass binds no data to it.
   */
  @NonNull
  public final TextView notSelectedLabel;

  @NonNull
  public final TextView seatLabel;

  @NonNull
  public final TextView seatPrice;

  /**
   * Boxed, so it may be null; the subclass formats it straight into a string resource.
   */
  @Bindable
  public Integer mPassengerNumber;

  @Bindable
  public RowDetail mSeatDetail;

  public LayoutItemSelectedPlaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView notSelectedLabel, TextView seatLabel, TextView seatPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notSelectedLabel = notSelectedLabel;
    this.seatLabel = seatLabel;
    this.seatPrice = seatPrice;
  }

  public abstract void setPassengerNumber(@Nullable Integer passengerNumber);

  public abstract void setSeatDetail(@Nullable RowDetail seatDetail);
}
