/*
 * Base binding for one price row. It holds TextViews for the title, amount, count and separator,
 * plus two bindable variables: a PriceItem and a title string. The setters are abstract so the
 * subclass can record which input changed and schedule a rebind. The getters just return the
 * stored values, which may be null.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.airflow.presentation.ui.model.PriceItem;

public abstract class LayoutPriceItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView separatorLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Written only by setPriceItem; when it is null, the subclass shows a count and amount of 0.
   */
  @Bindable
  public PriceItem mPriceItem;

  @Bindable
  public String mTitle;

  public LayoutPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountLabel, TextView countLabel, View divider, TextView separatorLabel,
      TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLabel = amountLabel;
    this.countLabel = countLabel;
    this.separatorLabel = separatorLabel;
    this.titleLabel = titleLabel;
  }

  /**
   * Implementations must mark their dirty bit and request a rebind, not just store the value.
   */
  public abstract void setPriceItem(@Nullable PriceItem priceItem);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public PriceItem getPriceItem() {
    return mPriceItem;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
