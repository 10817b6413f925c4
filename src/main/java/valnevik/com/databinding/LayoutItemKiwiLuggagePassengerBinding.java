/*
 * Exposes one passenger's luggage row in a booking as five fixed views and holds the luggage model
 * it shows. The getter reads the field directly. Only the abstract setter lets a subclass mark the
 * row for update, so changing the value through the field alone leaves the views stale.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One passenger's luggage in a Kiwi booking: what is chosen, how many bags, the choose or change button and the divider under it.
 */
public abstract class LayoutItemKiwiLuggagePassengerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout luggageInfoContainer;

  @NonNull
  public final android.widget.TextView luggageInfo;

  @NonNull
  public final android.widget.TextView amountView;

  @NonNull
  public final android.widget.Button segmentButton;

  @NonNull
  public final android.view.View divider;

  /**
   * Null until set; the subclass reads it during each rebind.
   */
  protected valnevik.com.avia.ui.adapter.booking.model.KiwiPaxLuggage mPaxLuggage;

  public LayoutItemKiwiLuggagePassengerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout luggageInfoContainer, android.widget.TextView luggageInfo, android.widget.TextView amountView, android.widget.Button segmentButton, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luggageInfoContainer = luggageInfoContainer;
    this.luggageInfo = luggageInfo;
    this.amountView = amountView;
    this.segmentButton = segmentButton;
    this.divider = divider;
  }

  /**
   * The subclass's version is how a new value reaches the views.
   */
  public abstract void setPaxLuggage(valnevik.com.avia.ui.adapter.booking.model.KiwiPaxLuggage paxLuggage);

  public valnevik.com.avia.ui.adapter.booking.model.KiwiPaxLuggage getPaxLuggage() {
    return mPaxLuggage;
  }
}
