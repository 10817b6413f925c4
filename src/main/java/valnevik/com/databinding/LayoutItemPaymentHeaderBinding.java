/*
 * Gives typed access to the header of a payment screen: the price and expiry time texts, a
 * StatefulView for the promo code and a container for cards. The layout declares no variables, so
 * nothing here updates these views; callers set their contents directly.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_payment_header.xml.
 */
public abstract class LayoutItemPaymentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView priceView;

  @NonNull
  public final android.widget.TextView expiryTimeView;

  @NonNull
  public final valnevik.com.widgets.StatefulView promocodeView;

  @NonNull
  public final android.widget.LinearLayout cardsContainer;

  public LayoutItemPaymentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView priceView, android.widget.TextView expiryTimeView, valnevik.com.widgets.StatefulView promocodeView, android.widget.LinearLayout cardsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
    this.expiryTimeView = expiryTimeView;
    this.promocodeView = promocodeView;
    this.cardsContainer = cardsContainer;
  }
}
