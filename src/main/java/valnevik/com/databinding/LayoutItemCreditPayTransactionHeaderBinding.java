/*
 * Exposes a transaction header row's label text view and select-multiple image view as final
 * public fields. Both are assigned once in the constructor from views that a concrete subclass
 * resolves and passes in.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_credit_pay_transaction_header.xml.
 */
public abstract class LayoutItemCreditPayTransactionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerLabel;

  @NonNull
  public final android.widget.ImageView selectMultipleButton;

  /**
   * The base class receives only the component, root and local field count. The fields are marked
   * non-null, but the two views are stored without any check.
   */
  public LayoutItemCreditPayTransactionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerLabel, android.widget.ImageView selectMultipleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLabel = headerLabel;
    this.selectMultipleButton = selectMultipleButton;
  }
}
