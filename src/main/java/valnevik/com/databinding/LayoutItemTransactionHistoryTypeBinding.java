package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.cabinet.model.corporate.TabModel;

/**
 * One tab of the transaction history type strip: its text is the tab's type, coloured by whether it is active.
 */
public abstract class LayoutItemTransactionHistoryTypeBinding extends ViewDataBinding {

  @Bindable
  protected TabModel mTransactionType;

  protected LayoutItemTransactionHistoryTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTransactionType(@Nullable TabModel transactionType);

  @Nullable
  public TabModel getTransactionType() {
    return mTransactionType;
  }
}
