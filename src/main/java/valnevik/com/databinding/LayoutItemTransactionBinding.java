/*
 * Declares a binding that carries one bindable transaction object and no view fields. Storing and
 * reacting to a new transaction is left to the subclass's setTransaction.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.cabinet.model.response.corporate.TransactionsResponseData;

public abstract class LayoutItemTransactionBinding extends ViewDataBinding {
    /**
     * Backing field for the transaction; no getter is declared here, so callers read it directly.
     */
    @Bindable
    public TransactionsResponseData mTransaction;

    public LayoutItemTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTransaction(@Nullable TransactionsResponseData transaction);
}
