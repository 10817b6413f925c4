package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The final price row: the list of prices that make it up and the total.
 */
public abstract class LayoutItemFinalPriceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView pricesView;

  @NonNull
  public final android.widget.TextView priceView;

  public LayoutItemFinalPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView pricesView, android.widget.TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pricesView = pricesView;
    this.priceView = priceView;
  }
}
