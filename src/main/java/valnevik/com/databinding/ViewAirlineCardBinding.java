/*
 * Holds the five views of the airline card layout: the mile switch, the card info container, the
 * value text, and a Material input layout with its edit text. A subclass passes each view once to
 * the constructor, and none of the fields can be reassigned.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the miles switch and the airline card fields it shows or hides.
 */
public abstract class ViewAirlineCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout cardInfoContainer;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText inputView;

  @NonNull
  public final valnevik.com.widgets.common.CustomSwitchView mileSwitch;

  @NonNull
  public final android.widget.TextView valueView;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must match each
   * cast to its position.
   */
  public ViewAirlineCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout cardInfoContainer, com.google.android.material.textfield.TextInputLayout inputLayout, com.google.android.material.textfield.TextInputEditText inputView, valnevik.com.widgets.common.CustomSwitchView mileSwitch, android.widget.TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInfoContainer = cardInfoContainer;
    this.inputLayout = inputLayout;
    this.inputView = inputView;
    this.mileSwitch = mileSwitch;
    this.valueView = valueView;
  }
}
