package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the price list: the product price it shows, and the divider under it.
 */
public abstract class LayoutItemPriceBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  protected valnevik.com.avia.model.booking.products.ProductPrice mProduct;

  public LayoutItemPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  public abstract void setProduct(valnevik.com.avia.model.booking.products.ProductPrice product);

  public valnevik.com.avia.model.booking.products.ProductPrice getProduct() {
    return mProduct;
  }
}
