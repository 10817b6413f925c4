/*
 * Declares the two views and the nullable totalPrice variable of a data-bound price item.
 * setTotalPrice is left to ItemBookingPriceBindingImpl, which stores the value and schedules the
 * views to be rebound.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBookingPriceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout priceItemLayout;

  @NonNull
  public final TextView totalPriceText;

  /**
   * Backing field for totalPrice, written by setTotalPrice and read during a rebind. It stays null
   * until a value is set.
   */
  @Bindable
  public Integer mTotalPrice;

  public ItemBookingPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout priceItemLayout, TextView totalPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceItemLayout = priceItemLayout;
    this.totalPriceText = totalPriceText;
  }

  public abstract void setTotalPrice(@Nullable Integer totalPrice);

  @Nullable
  public Integer getTotalPrice() {
    return mTotalPrice;
  }
}
