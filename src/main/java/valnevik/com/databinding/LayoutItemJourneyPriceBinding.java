/*
 * Gives fixed access to one fare class row of a train result: the category name, the free seat
 * count, the price Button and a price container. A subclass passes all four in from the inflated
 * layout.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One class of a train in the results: its name, free seats and the price button.
 */
public abstract class LayoutItemJourneyPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final Button categoryPrice;

  @NonNull
  public final TextView freePlaceCount;

  @NonNull
  public final LinearLayout priceContainer;

  /**
   * Parameters are positional, so the subclass must pass views in this order.
   */
  public LayoutItemJourneyPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView categoryName, Button categoryPrice, TextView freePlaceCount, LinearLayout priceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.categoryPrice = categoryPrice;
    this.freePlaceCount = freePlaceCount;
    this.priceContainer = priceContainer;
  }
}
