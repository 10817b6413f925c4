/*
 * Exposes the choose button, price container and price text as final fields filled by the
 * constructor, plus a protected mAncillary field behind the ancillary variable. The subclass
 * decides what setAncillary does with the value, while getAncillary returns the last stored
 * product, or null before any call.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An ancillary product (extra luggage or meal): the choose button and the price of what is chosen.
 */
public abstract class LayoutItemProductAncillaryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button chooseButton;

  @NonNull
  public final android.widget.LinearLayout priceContainer;

  @NonNull
  public final android.widget.TextView priceView;

  protected valnevik.com.avia.model.booking.products.AncillaryProduct mAncillary;

  public LayoutItemProductAncillaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button chooseButton, android.widget.LinearLayout priceContainer, android.widget.TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseButton = chooseButton;
    this.priceContainer = priceContainer;
    this.priceView = priceView;
  }

  public abstract void setAncillary(valnevik.com.avia.model.booking.products.AncillaryProduct ancillary);

  public valnevik.com.avia.model.booking.products.AncillaryProduct getAncillary() {
    return mAncillary;
  }
}
