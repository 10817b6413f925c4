/*
 * Declares the binding for a railway car fare offer card. It holds six TextViews: car number, free
 * seats and four berth views. It also keeps the last Car, TypePlaces and four seat-name flags set
 * on it. Every setter is abstract; LayoutItemFareOfferBindingImpl implements them by storing the
 * value, marking a dirty bit and scheduling a rebind.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.railways.model.search.Car;
import valnevik.com.railways.model.search.FareOffer;
import valnevik.com.util.TypePlaces;

public abstract class LayoutItemFareOfferBinding extends ViewDataBinding {
  @NonNull
  public final TextView carNumberView;

  @NonNull
  public final TextView freeSeats;

  @NonNull
  public final TextView lowerSideView;

  @NonNull
  public final TextView lowerView;

  @NonNull
  public final TextView upperSideView;

  @NonNull
  public final TextView upperView;

  public Car mCar;

  /**
   * Each seat-name flag decides whether one seat-name row is shown; when the fourth is false, its
   * row is hidden as INVISIBLE or GONE depending on TypePlaces.
   */
  public boolean mSeatNameFirst;

  public boolean mSeatNameFour;

  public boolean mSeatNameSecond;

  public boolean mSeatNameThree;

  public TypePlaces mTypePlaces;

  public LayoutItemFareOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carNumberView, TextView freeSeats, TextView lowerSideView, TextView lowerView,
      TextView upperSideView, TextView upperView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carNumberView = carNumberView;
    this.freeSeats = freeSeats;
    this.lowerSideView = lowerSideView;
    this.lowerView = lowerView;
    this.upperSideView = upperSideView;
    this.upperView = upperView;
  }

  public abstract void setCar(@Nullable Car car);

  public abstract void setFareOffer(@Nullable FareOffer fareOffer);

  public abstract void setSeatNameFirst(boolean seatNameFirst);

  public abstract void setSeatNameFour(boolean seatNameFour);

  public abstract void setSeatNameSecond(boolean seatNameSecond);

  public abstract void setSeatNameThree(boolean seatNameThree);

  public abstract void setTypePlaces(@Nullable TypePlaces typePlaces);
}
