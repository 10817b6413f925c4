/*
 * Declares the customer card row binding. It keeps the current card in a bindable field and leaves
 * it to the subclass's setCard to store a card and mark the views for update.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_customer_card.xml and the variables it shows.
 */
public abstract class LayoutItemCustomerCardBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setCard and returned unchanged by getCard; it is null until a card is
   * set.
   */
  @Bindable
  public valnevik.com.cabinet.model.CustomerCard mCard;

  public LayoutItemCustomerCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to store the card and schedule a view update; null is accepted.
   */
  public abstract void setCard(@Nullable valnevik.com.cabinet.model.CustomerCard card);

  @Nullable
  public valnevik.com.cabinet.model.CustomerCard getCard() {
    return mCard;
  }
}
