/*
 * Base binding holding four views: an info TextView, a LinearLayout price container, a TextView
 * for the price and a RecyclerView of passengers. The subclass supplies them, and this constructor
 * only stores them after the super call.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Additional luggage of a Kiwi booking: what the fare includes, the price of what is chosen and each passenger's luggage.
 */
public abstract class LayoutItemAdditionalLuggageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView luggageInfo;

  @NonNull
  public final android.widget.LinearLayout priceContainer;

  @NonNull
  public final android.widget.TextView priceView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView passengersList;

  /**
   * Views come from slots 1 to 4 of the Impl's bindings array, in parameter order.
   */
  public LayoutItemAdditionalLuggageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView luggageInfo, android.widget.LinearLayout priceContainer, android.widget.TextView priceView, androidx.recyclerview.widget.RecyclerView passengersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luggageInfo = luggageInfo;
    this.priceContainer = priceContainer;
    this.priceView = priceView;
    this.passengersList = passengersList;
  }
}
