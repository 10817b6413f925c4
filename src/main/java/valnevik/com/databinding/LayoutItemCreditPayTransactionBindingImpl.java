/*
 * Turns one CreditPayTransactionsResponse.Data into the row's text. setTransaction stores it, sets
 * flag 0x1 and requests a rebind. executeBindings then takes and clears the flags and reads the
 * order id, company name, sum and pay-by date. It formats three of them through string resources
 * and writes four text views. invalidateAll forces the same pass through flag 0x2, and the
 * checkbox and its container are never written here.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

/**
 * Binding of layout_item_credit_pay_transaction.xml: slot 0 is the root; slots 1 to 5 (order
 * number, company, sum, pay-by date, invoice link) are found by tag, the checkbox and its
 * container (6, 7) by id. transaction is flag 0x1; 0x2 forces a full rebind. The order number and
 * the invoice link carry the order id as their tag, which the adapter reads on a click.
 */
public class LayoutItemCreditPayTransactionBindingImpl extends LayoutItemCreditPayTransactionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the last two slots come from ids; with slots 0 to 5 located by tag, mapBindings is
        // asked for eight slots.
        sViewsWithIds.put(R.id.checkbox_container, 6);
        sViewsWithIds.put(R.id.checkbox, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public LayoutItemCreditPayTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * This constructor is private, so from outside the class the two-argument constructor, which
     * maps the views first, is the only way in.
     */
    private LayoutItemCreditPayTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: the transaction is a plain object, and onFieldChange
        // ignores every change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            );
        // Clears the tags mapBindings used to locate these views; executeBindings later puts the
        // order id on the first two.
        this.getInvoiceView.setTag(null);
        this.orderNoView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so this alone makes the next pass rewrite every
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 104, the number setTransaction announces, is accepted. Other ids return false,
        // and a value of another type throws ClassCastException.
        if (104 == variableId) {
            setTransaction((valnevik.com.cabinet.model.response.corporate.CreditPayTransactionsResponse.Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTransaction(@Nullable valnevik.com.cabinet.model.response.corporate.CreditPayTransactionsResponse.Data transaction) {
        this.mTransaction = transaction;
        synchronized(this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is 0x1, so the next pass rebuilds all
            // four texts and both tags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together, so a setTransaction during the pass keeps its bit for the
        // following one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transactionOrderId = null;
        java.lang.String transactionCompanyName = null;
        java.lang.String transactionSum = null;
        java.lang.String transactionNeedPayUntil = null;
        java.lang.String orderNoViewAndroidStringOrderNoFmt = null;
        java.lang.String mboundView3AndroidStringCurrencyPriceFmt = null;
        java.lang.String mboundView4AndroidStringOrderExpiryFmt = null;
        valnevik.com.cabinet.model.response.corporate.CreditPayTransactionsResponse.Data transaction = mTransaction;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null transaction every read value stays null, yet the three formats still
                // run with null arguments.
                if (transaction != null) {
                    // read transaction.orderId
                    transactionOrderId = transaction.getOrderId();
                    // read transaction.companyName
                    transactionCompanyName = transaction.getCompanyName();
                    // read transaction.sum
                    transactionSum = transaction.getSum();
                    // read transaction.needPayUntil
                    transactionNeedPayUntil = transaction.getNeedPayUntil();
                }


                // read @string/order_no_fmt
                orderNoViewAndroidStringOrderNoFmt = orderNoView.getResources().getString(R.string.order_no_fmt, transactionOrderId);
                // read @string/currency_price_fmt
                mboundView3AndroidStringCurrencyPriceFmt = mboundView3.getResources().getString(R.string.currency_price_fmt, valnevik.com.util.StringUtil.splitAndReturnPrice(transactionSum));
                // read @string/order_expiry_fmt
                mboundView4AndroidStringOrderExpiryFmt = mboundView4.getResources().getString(R.string.order_expiry_fmt, transactionNeedPayUntil);
        }
        // Same mask, so views are written only right after their strings were rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

            // The company name is shown raw; only the sum, order id and date go through format
            // resources, with the sum first passed through StringUtil.splitAndReturnPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, transactionCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringCurrencyPriceFmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringOrderExpiryFmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoView, orderNoViewAndroidStringOrderNoFmt);
            // api target 4
            if(getBuildSdkInt() >= 4) {

                // Both tags get the bare order id, not the formatted text, and become null when
                // the transaction is null.
                this.getInvoiceView.setTag(transactionOrderId);
                this.orderNoView.setTag(transactionOrderId);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): null
    flag mapping end*/
}
