/*
 * Holds the price model of one refund price row. The subclass setter stores the model and
 * schedules a rebind that shows its title and price.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.railways.refunds.sum.data.PriceModel;

/**
 * A titled price row of the refund sum.
 */
public abstract class LayoutItemRefundPricesBinding extends ViewDataBinding {
  @Nullable
  public PriceModel mPriceModel;

  public LayoutItemRefundPricesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also sets dirty flag 0x1 and notifies property id 42.
   */
  public abstract void setPriceModel(@Nullable PriceModel priceModel);

  @Nullable
  public PriceModel getPriceModel() {
    return mPriceModel;
  }
}
