/*
 * Declares the data-binding contract for a product item: typed views for details image, price and
 * a switch, and a nullable RevenueProduct variable. Subclasses implement setProduct to store the
 * product and schedule a rebind, while getProduct reads back the stored value.
 */
package valnevik.com.databinding;

import airflow.details.revenue.domain.model.RevenueProduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.SwitchView;

public abstract class ItemProductBinding extends ViewDataBinding {
    public final ImageView detailsImageView;
    @NonNull
    public final TextView priceTextView;
    @NonNull
    public final SwitchView switcher;
    /**
     * Holds the last product passed to setProduct; stays null until one is set, and getProduct
     * returns it as is.
     */
    public RevenueProduct mProduct;

    public ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView detailsImageView, TextView priceTextView, SwitchView switcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsImageView = detailsImageView;
        this.priceTextView = priceTextView;
        this.switcher = switcher;
    }

    /**
     * Implementations are expected to record the product and trigger rebinding; null is accepted.
     */
    public abstract void setProduct(@Nullable RevenueProduct product);

    @Nullable
    public RevenueProduct getProduct() {
        return mProduct;
    }
}
