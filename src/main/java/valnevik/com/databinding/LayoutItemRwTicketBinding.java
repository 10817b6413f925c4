package valnevik.com.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A ticket of the order that can be ticked for refund.
 */
public abstract class LayoutItemRwTicketBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ticketInfoText;

  public LayoutItemRwTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox ticketInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketInfoText = ticketInfoText;
  }
}
