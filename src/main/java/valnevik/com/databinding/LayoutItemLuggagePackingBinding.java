/*
 * Abstract binding that holds three views of the luggage-packing item: the price TextView, the
 * LinearLayout for its description, and the QuantityView. Each is assigned once in the constructor
 * and is non-null. No data variables are declared, so the base carries only views.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The luggage-packing product: its price, its conditions and the quantity picker.
 */
public abstract class LayoutItemLuggagePackingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView priceLabel;

  @NonNull
  public final android.widget.LinearLayout descriptionContainer;

  @NonNull
  public final valnevik.com.widgets.QuantityView quantityView;

  public LayoutItemLuggagePackingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView priceLabel, android.widget.LinearLayout descriptionContainer, valnevik.com.widgets.QuantityView quantityView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLabel = priceLabel;
    this.descriptionContainer = descriptionContainer;
    this.quantityView = quantityView;
  }
}
