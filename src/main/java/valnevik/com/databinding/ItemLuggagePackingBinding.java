/*
 * Declares the abstract data-binding base for the luggage item layout. It holds the counter text
 * and the minus and plus buttons as final fields, plus the bound RevenueProduct. Subclasses
 * implement setProduct to store the product and schedule a rebind; getProduct reads back whatever
 * was last stored.
 */
package valnevik.com.databinding;

import airflow.details.revenue.domain.model.RevenueProduct;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLuggagePackingBinding extends ViewDataBinding {
  @NonNull
  public final TextView counterText;

  @NonNull
  public final AppCompatButton minusCountButton;

  @NonNull
  public final AppCompatButton plusCountButton;

  /**
   * Holds the last product passed to setProduct; it stays null until one is set, and null is also
   * accepted.
   */
  public RevenueProduct mProduct;

  public ItemLuggagePackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView counterText, AppCompatButton minusCountButton, AppCompatButton plusCountButton) {
    // _localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.counterText = counterText;
    this.minusCountButton = minusCountButton;
    this.plusCountButton = plusCountButton;
  }

  public abstract void setProduct(@Nullable RevenueProduct product);

  @Nullable
  public RevenueProduct getProduct() {
      // Returns the stored product without copying, or null if none has been set.
      return mProduct;
  }
}
