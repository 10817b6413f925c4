/*
 * Stores the two EditText fields handed to the constructor as final fields, so code reading the
 * filter's bounds reaches them without a view lookup.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_item_filter_price_range.xml: the lower and upper price inputs of the filter.
 */
public abstract class LayoutItemFilterPriceRangeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText priceFromInput;

  @NonNull
  public final android.widget.EditText priceToInput;

  public LayoutItemFilterPriceRangeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText priceFromInput, android.widget.EditText priceToInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceFromInput = priceFromInput;
    this.priceToInput = priceToInput;
  }
}
