/*
 * Abstract binding for a flight row. It holds a LinearLayout, an ImageView and two TextViews as
 * final fields, filled once by a subclass constructor from the inflated layout.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_order_flight.xml.
 */
public abstract class LayoutOrderFlightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout flightContainer;

  @NonNull
  public final android.widget.ImageView flightIcon;

  @NonNull
  public final android.widget.TextView dateView;

  @NonNull
  public final android.widget.TextView timeView;

  /**
   * Parameter order matches the subclass's slots 1 to 4, so passing the date and time views the
   * other way round would compile but swap them.
   */
  public LayoutOrderFlightBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout flightContainer, android.widget.ImageView flightIcon, android.widget.TextView dateView, android.widget.TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flightContainer = flightContainer;
    this.flightIcon = flightIcon;
    this.dateView = dateView;
    this.timeView = timeView;
  }
}
