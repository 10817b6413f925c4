/*
 * Abstract binding that holds one PaymentItem variable. LayoutItemBankingBindingImpl implements
 * setPaymentItem to store the item in mPaymentItem and schedule a rebind, and getPaymentItem reads
 * that field back.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import valnevik.com.cabinet.model.PaymentItem;

@SuppressWarnings("unchecked")
public abstract class LayoutItemBankingBinding extends ViewDataBinding {

     public LayoutItemBankingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
            super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPaymentItem( PaymentItem paymentItem);

    public PaymentItem getPaymentItem() {
        return mPaymentItem;
    }

    public  PaymentItem mPaymentItem;
}
