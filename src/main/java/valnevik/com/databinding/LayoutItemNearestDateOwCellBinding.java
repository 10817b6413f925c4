/*
 * Holds the container and five text views of one one-way nearest-dates cell as public final
 * fields. The constructor assigns them once, from the views that the subclass maps. No bindable
 * variable or setter is declared.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One-way nearest-dates cell: weekday, day, price with its currency and the lowest-price mark.
 */
public abstract class LayoutItemNearestDateOwCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout datesContainer;

  @NonNull
  public final android.widget.TextView weekdayLabel;

  @NonNull
  public final android.widget.TextView dateLabel;

  @NonNull
  public final android.widget.TextView priceView;

  @NonNull
  public final android.widget.TextView currencyView;

  @NonNull
  public final android.widget.TextView minLabel;

  /**
   * The view arguments must come in this order; the subclass passes bindings slots 1 to 6 in the
   * same order.
   */
  public LayoutItemNearestDateOwCellBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout datesContainer, android.widget.TextView weekdayLabel, android.widget.TextView dateLabel, android.widget.TextView priceView, android.widget.TextView currencyView, android.widget.TextView minLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datesContainer = datesContainer;
    this.weekdayLabel = weekdayLabel;
    this.dateLabel = dateLabel;
    this.priceView = priceView;
    this.currencyView = currencyView;
    this.minLabel = minLabel;
  }
}
