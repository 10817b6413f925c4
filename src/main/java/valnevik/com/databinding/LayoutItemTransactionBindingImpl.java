/*
 * Shows one account movement in a row: its type, formatted sum, creation date, company and order
 * number. setTransaction stores the response object, raises a dirty bit under the lock and
 * requests a rebind. executeBindings takes and clears the bits, reads every field once, and
 * formats the sum and order number through string resources. It then writes all five texts and the
 * order line's visibility together.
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
 * Binding of layout_item_transaction.xml: slot 0 is the root, slots 1 to 5 (type, sum, date,
 * company, order) are found by tag. transaction is flag 0x1; 0x2 forces a full rebind. The order
 * line is hidden for a movement with no order (order id null or "0").
 */
public class LayoutItemTransactionBindingImpl extends LayoutItemTransactionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public LayoutItemTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so the view array only comes from mapBindings in the public constructor; zero local
     * fields means no observable is watched.
     */
    private LayoutItemTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each lookup tag is cleared once the view is held in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Runs after the field initialiser, so the all-ones starting flags are replaced by 0x2
        // here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 too, but 0x2 alone still makes executeBindings
                // rewrite every view.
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
        // Variable id 64 is the transaction; other ids return false. A value of a different type
        // throws ClassCastException, while null is stored and, in the next pass, hides the order
        // line.
        if (64 == variableId) {
            setTransaction((valnevik.com.cabinet.model.response.corporate.TransactionsResponseData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTransaction(@Nullable valnevik.com.cabinet.model.response.corporate.TransactionsResponseData transaction) {
        // Written before the flag, so the pass that consumes 0x1 reads this object.
        this.mTransaction = transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets a setTransaction that arrives mid-pass raise new bits
            // and trigger its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String transactionTypeTxt = null;
        java.lang.String transactionSum = null;
        java.lang.String transactionCreatedDt = null;
        java.lang.String transactionCompanyName = null;
        java.lang.String transactionOrderId = null;
        boolean transactionOrderIdHidden = false;
        int transactionOrderIdHiddenViewGONEViewVISIBLE = 0;
        java.lang.String mboundView2AndroidStringCurrencyPriceFmt = null;
        java.lang.String mboundView5AndroidStringOrderNoFmt = null;
        valnevik.com.cabinet.model.response.corporate.TransactionsResponseData transaction = mTransaction;

        // Either a new transaction (0x1) or a full rebind (0x2) triggers reading and formatting.
        // After construction the flags are 0x2, so the first pass runs even with no transaction
        // set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null transaction every field stays null, so the order id counts as
                // missing.
                if (transaction != null) {
                    // read transaction.typeTxt
                    transactionTypeTxt = transaction.getTypeTxt();
                    // read transaction.sum
                    transactionSum = transaction.getSum();
                    // read transaction.createdDt
                    transactionCreatedDt = transaction.getCreatedDt();
                    // read transaction.companyName
                    transactionCompanyName = transaction.getCompanyName();
                    // read transaction.orderId
                    transactionOrderId = transaction.getOrderId();
                }


                // read transaction.orderId == null || "0".equals(transaction.orderId)
                transactionOrderIdHidden = (transactionOrderId) == (null) || "0".equals(transactionOrderId);
            if((dirtyFlags & 0x3L) != 0) {
                // Example: order id "0" sets 0x8 and later gives View.GONE, while order id "17"
                // sets 0x4 and gives View.VISIBLE, with the order text being order_no_fmt filled
                // with "17".
                if(transactionOrderIdHidden) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read @string/currency_price_fmt
                mboundView2AndroidStringCurrencyPriceFmt = mboundView2.getResources().getString(R.string.currency_price_fmt, valnevik.com.util.StringUtil.splitAndReturnPrice(transactionSum));
                // read @string/order_no_fmt
                mboundView5AndroidStringOrderNoFmt = mboundView5.getResources().getString(R.string.order_no_fmt, transactionOrderId);
                // read transactionOrderIdHidden ? View.GONE : View.VISIBLE
                transactionOrderIdHiddenViewGONEViewVISIBLE = ((transactionOrderIdHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Texts and visibility are written in one block, so the order text is set even when the
        // line is then hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, transactionTypeTxt);
            // The sum text is currency_price_fmt filled with StringUtil.splitAndReturnPrice of the
            // raw sum, read from mboundView2's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringCurrencyPriceFmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, transactionCreatedDt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, transactionCompanyName);
            // The order text is order_no_fmt filled with the raw order id, even when that id is
            // null or "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringOrderNoFmt);
            // GONE removes the order line from layout, not just from sight, so the row shrinks.
            this.mboundView5.setVisibility(transactionOrderIdHiddenViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): null
        flag 2 (0x4L): transactionOrderIdHidden ? View.GONE : View.VISIBLE
        flag 3 (0x8L): transactionOrderIdHidden ? View.GONE : View.VISIBLE
    flag mapping end*/
}
