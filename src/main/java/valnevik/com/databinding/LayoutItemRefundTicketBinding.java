/*
 * Exposes the text view of a refund ticket row, handed in by the subclass constructor. Nothing in
 * the binding fills it, so whoever holds the binding sets its text.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A ticket chosen for refund.
 */
public abstract class LayoutItemRefundTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView ticketInfoText;

  public LayoutItemRefundTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ticketInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketInfoText = ticketInfoText;
  }
}
