/*
 * Exposes a grouped-product row's six views as final fields set once by the constructor: title,
 * description, a ProductGroupView, a ProductPackView, a price container and the price text. A
 * subclass locates them in the inflated layout.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_grouped_product.xml: a product made of a group of products and an alternative packet.
 */
public abstract class LayoutItemGroupedProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView descriptionView;

  @NonNull
  public final valnevik.com.widgets.booking.ProductGroupView productGroup;

  @NonNull
  public final valnevik.com.widgets.booking.ProductPackView productPack;

  @NonNull
  public final android.widget.LinearLayout priceContainer;

  @NonNull
  public final android.widget.TextView priceView;

  /**
   * Views arrive by position, so reordering these parameters would silently swap views of the same
   * type, such as title and descriptionView, without any cast failing.
   */
  public LayoutItemGroupedProductBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.TextView descriptionView, valnevik.com.widgets.booking.ProductGroupView productGroup, valnevik.com.widgets.booking.ProductPackView productPack, android.widget.LinearLayout priceContainer, android.widget.TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.descriptionView = descriptionView;
    this.productGroup = productGroup;
    this.productPack = productPack;
    this.priceContainer = priceContainer;
    this.priceView = priceView;
  }
}
