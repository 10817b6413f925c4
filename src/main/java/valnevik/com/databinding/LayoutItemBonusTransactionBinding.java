/*
 * Abstract binding for a bonus-transaction row that holds the BonusTransaction on show. The
 * concrete subclass implements setTransaction and reads mTransaction when it rebinds.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.cabinet.model.corporate.BonusTransaction;

public abstract class LayoutItemBonusTransactionBinding extends ViewDataBinding {
  public BonusTransaction mTransaction;

  public LayoutItemBonusTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTransaction(@Nullable BonusTransaction transaction);
}
