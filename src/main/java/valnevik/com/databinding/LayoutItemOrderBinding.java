/*
 * Holds the views of an order list row, including two nested flight-row bindings, and the order
 * shown in it. A subclass maps the views and turns a new order into text. Callers set the order
 * through setOrder, which the subclass must implement, and read it back through getOrder.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_order.xml and the variables it shows.
 */
public abstract class LayoutItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout orderStatusBg;

  @NonNull
  public final android.widget.TextView statusView;

  @NonNull
  public final android.widget.TextView infoView;

  @NonNull
  public final android.widget.LinearLayout flightsContainer;

  @NonNull
  public final LayoutOrderFlightBinding flightToView;

  @NonNull
  public final LayoutOrderFlightBinding flightBackView;

  /**
   * Last order passed to setOrder, which the subclass reads in executeBindings. Assigning this
   * field directly does not mark the row dirty, so the views are not refreshed.
   */
  @Bindable
  public valnevik.com.cabinet.orders.data.OrderRef mOrder;

  public LayoutItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout orderStatusBg, android.widget.TextView statusView, android.widget.TextView infoView, android.widget.LinearLayout flightsContainer, LayoutOrderFlightBinding flightToView, LayoutOrderFlightBinding flightBackView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderStatusBg = orderStatusBg;
    this.statusView = statusView;
    this.infoView = infoView;
    this.flightsContainer = flightsContainer;
    this.flightToView = flightToView;
    this.flightBackView = flightBackView;
  }

  public abstract void setOrder(@Nullable valnevik.com.cabinet.orders.data.OrderRef order);

  @Nullable
  public valnevik.com.cabinet.orders.data.OrderRef getOrder() {
    return mOrder;
  }
}
