/*
 * Declares the binding for a fare offer section: it keeps the fareOfferPriceView TextView and the
 * last FareOffer set, and leaves setFareOffer abstract for a subclass to implement.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.railways.model.search.FareOffer;

public abstract class LayoutItemFareOfferSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView fareOfferPriceView;

  public FareOffer mFareOffer;

  public LayoutItemFareOfferSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fareOfferPriceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fareOfferPriceView = fareOfferPriceView;
  }

  public abstract void setFareOffer(@Nullable FareOffer fareOffer);
}
