/*
 * Base binding for a payment breakdown line. It keeps the PaymentItem being shown, and the
 * subclass implements setItem to store it and refresh the views.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_payment_detail.xml and the variables it shows.
 */
public abstract class LayoutItemPaymentDetailBinding extends ViewDataBinding {
  /**
   * Only setItem marks the row dirty. Assigning this field directly does not refresh the text.
   */
  @Bindable
  public valnevik.com.cabinet.model.orders.PaymentItem mItem;

  public LayoutItemPaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable valnevik.com.cabinet.model.orders.PaymentItem item);

  @Nullable
  public valnevik.com.cabinet.model.orders.PaymentItem getItem() {
    return mItem;
  }
}
