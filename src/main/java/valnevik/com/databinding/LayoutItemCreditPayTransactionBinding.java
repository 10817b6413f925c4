/*
 * Declares the credit-pay transaction row binding. It holds four views that the subclass finds and
 * passes in, plus the transaction variable. The subclass's setTransaction stores that variable
 * before scheduling a rebind, and getTransaction reads it back.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_credit_pay_transaction.xml and the variables it shows.
 */
public abstract class LayoutItemCreditPayTransactionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView orderNoView;

  /**
   * The subclass sets this view's tag to the transaction's order id, or to null when there is no
   * transaction.
   */
  @NonNull
  public final android.widget.TextView getInvoiceView;

  /**
   * The subclass finds this view and the checkbox by id and never writes them.
   */
  @NonNull
  public final android.widget.FrameLayout checkboxContainer;

  @NonNull
  public final android.widget.CheckBox checkbox;

  /**
   * A direct write skips the dirty flag and notification that setTransaction adds, so no rebind
   * follows.
   */
  @Bindable
  public valnevik.com.cabinet.model.response.corporate.CreditPayTransactionsResponse.Data mTransaction;

  public LayoutItemCreditPayTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView orderNoView, android.widget.TextView getInvoiceView, android.widget.FrameLayout checkboxContainer, android.widget.CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderNoView = orderNoView;
    this.getInvoiceView = getInvoiceView;
    this.checkboxContainer = checkboxContainer;
    this.checkbox = checkbox;
  }

  public abstract void setTransaction(@Nullable valnevik.com.cabinet.model.response.corporate.CreditPayTransactionsResponse.Data transaction);

  @Nullable
  public valnevik.com.cabinet.model.response.corporate.CreditPayTransactionsResponse.Data getTransaction() {
    return mTransaction;
  }
}
