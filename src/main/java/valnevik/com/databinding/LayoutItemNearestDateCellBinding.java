/*
 * Keeps the three text views of one grid cell as public final fields, set once in the constructor.
 * No bindable variable is declared here.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One price cell of the nearest-dates grid: the price, its currency and the lowest-price mark.
 */
public abstract class LayoutItemNearestDateCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView priceView;

  @NonNull
  public final android.widget.TextView currencyView;

  @NonNull
  public final android.widget.TextView minLabel;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  public LayoutItemNearestDateCellBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView priceView, android.widget.TextView currencyView, android.widget.TextView minLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
    this.currencyView = currencyView;
    this.minLabel = minLabel;
  }
}
