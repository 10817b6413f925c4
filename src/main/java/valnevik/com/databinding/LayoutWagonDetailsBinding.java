/*
 * Declares the twelve TextViews of the wagon details layout as final fields. A subclass fills them
 * once through the constructor. The class adds no variables and no logic.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Fare name, price per seat and free seats of the chosen wagon by berth.
 */
public abstract class LayoutWagonDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView fareNameView;

  @NonNull
  public final TextView freePlacesText;

  @NonNull
  public final TextView lowerSideView;

  @NonNull
  public final TextView lowerView;

  @NonNull
  public final TextView pricePerPlaceView;

  @NonNull
  public final TextView titleLower;

  @NonNull
  public final TextView titleLowerSide;

  @NonNull
  public final TextView titleUpper;

  @NonNull
  public final TextView titleUpperSide;

  @NonNull
  public final TextView upperSideView;

  @NonNull
  public final TextView upperView;

  @NonNull
  public final TextView warningLabel;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must cast each
   * mapped slot into the matching position. Each field is assigned exactly once and can't be
   * replaced afterwards.
   */
  public LayoutWagonDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fareNameView, TextView freePlacesText, TextView lowerSideView, TextView lowerView, TextView pricePerPlaceView, TextView titleLower, TextView titleLowerSide, TextView titleUpper, TextView titleUpperSide, TextView upperSideView, TextView upperView, TextView warningLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fareNameView = fareNameView;
    this.freePlacesText = freePlacesText;
    this.lowerSideView = lowerSideView;
    this.lowerView = lowerView;
    this.pricePerPlaceView = pricePerPlaceView;
    this.titleLower = titleLower;
    this.titleLowerSide = titleLowerSide;
    this.titleUpper = titleUpper;
    this.titleUpperSide = titleUpperSide;
    this.upperSideView = upperSideView;
    this.upperView = upperView;
    this.warningLabel = warningLabel;
  }
}
