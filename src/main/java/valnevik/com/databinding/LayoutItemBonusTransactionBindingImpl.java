/*
 * Renders one BonusTransaction into a row of six TextViews. setTransaction stores the model in
 * mTransaction, raises flag 0x1 and schedules a rebind, while invalidateAll raises 0x2.
 * executeBindings reads the transaction once and derives every value from two facts: whether it is
 * a replenishment and whether it has an order id. A replenishment gets a colorPrimary background
 * with white text and shows views 3, 4 and 5. Any other transaction gets white_five with black
 * text and hides those three views.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.cabinet.model.corporate.BonusTransaction;

import com.valnevik.R;

public class LayoutItemBonusTransactionBindingImpl extends LayoutItemBonusTransactionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because nothing is found by id. Every view below is located through
        // its binding tag, in slots 0 to 6.
        sViewsWithIds = null;
    }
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
    @NonNull
    public final android.widget.TextView mboundView6;

    public LayoutItemBonusTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root LinearLayout and the six TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutItemBonusTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been captured in its field.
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the all-ones initial flags become just 0x2
        // before the first scheduled pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 64 matches the id that setTransaction passes to notifyPropertyChanged. Any other id
        // returns false.
        if (64 == variableId) {
            setTransaction((BonusTransaction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransaction(@Nullable BonusTransaction Transaction) {
        // The model is stored before the flag is raised under the lock, so a pass that sees bit
        // 0x1 also sees this transaction.
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together, so a setTransaction during this pass raises a
        // new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null transaction binds: not a replenishment, so debit colours,
        // views 3 to 5 GONE, null texts and an order text of "0".
        boolean transactionIsReplenishment = false;
        java.lang.String transactionCreateDate = null;
        java.lang.String transactionAmount = null;
        java.lang.String transactionOrderIdText = null;
        boolean transactionOrderIdNotNull = false;
        java.lang.String transactionAmountToString = null;
        boolean transactionIsDebit = false;
        int transactionIsReplenishmentVisibility = 0;
        int mboundView1TextColor = 0;
        int mboundView1BackgroundColor = 0;
        java.lang.String transactionOrderId = null;
        java.lang.String transactionTypeTxt = null;
        java.lang.String transactionCompanyName = null;
        valnevik.com.cabinet.model.corporate.BonusTransaction transaction = mTransaction;

        // Either bit 0 (a new transaction) or bit 1 (invalidateAll) forces a full recompute,
        // because no property is tracked on its own.
        if ((dirtyFlags & 0x3L) != 0) {


                // Each getter is called once and its result kept in a local, so the views below
                // never read the model directly.
                if (transaction != null) {
                    // read transaction.isReplenishment
                    transactionIsReplenishment = transaction.isReplenishment();
                    // read transaction.orderId
                    transactionOrderId = transaction.getOrderId();
                    // read transaction.createDate
                    transactionCreateDate = transaction.getCreateDate();
                    // read transaction.typeTxt
                    transactionTypeTxt = transaction.getTypeTxt();
                    // read transaction.companyName
                    transactionCompanyName = transaction.getCompanyName();
                    // read transaction.amount
                    transactionAmount = transaction.getAmount();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(transactionIsReplenishment) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read transaction.isReplenishment ? View.VISIBLE : View.GONE
            transactionIsReplenishmentVisibility = ((transactionIsReplenishment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !transaction.isReplenishment
            transactionIsDebit = !transactionIsReplenishment;
            // read transaction.orderId != null
            transactionOrderIdNotNull = (transactionOrderId) != null;
            // read StringUtil.splitAndReturnPrice(transaction.amount)
            transactionAmountToString = valnevik.com.util.StringUtil.splitAndReturnPrice(transactionAmount);
            if((dirtyFlags & 0x3L) != 0) {
                if(transactionIsDebit) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(transactionOrderIdNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read transactionIsDebit ? @color/white_five : @color/colorPrimary
            mboundView1BackgroundColor = getColorFromResource(mboundView1, (transactionIsDebit) ? (R.color.white_five) : (R.color.colorPrimary));
            // read transactionIsDebit ? @color/black : @color/white
            mboundView1TextColor = getColorFromResource(mboundView1, (transactionIsDebit) ? (R.color.black) : (R.color.white));
        }
        // A missing order id is shown as "0" rather than as empty text. For example, a null
        // orderId gives "0", while "A12" stays "A12".
        if ((dirtyFlags & 0x3L) != 0) {

            // read (transaction.orderId != null) ? transaction.orderId : String.valueOf(0)
            transactionOrderIdText = ((transactionOrderIdNotNull) ? (transactionOrderId) : (java.lang.String.valueOf(0)));
        }
        // Every view is written on each pass, using values all computed above from one snapshot of
        // the transaction.
        if ((dirtyFlags & 0x3L) != 0) {

            // The colour int is wrapped in a ColorDrawable: colorPrimary behind white text for a
            // replenishment, otherwise white_five behind black text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView1BackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, transactionTypeTxt);
            this.mboundView1.setTextColor(mboundView1TextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, transactionCreateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, transactionCompanyName);
            // One visibility value drives views 3, 4 and 5, so a transaction that is not a
            // replenishment hides all three together.
            this.mboundView3.setVisibility(transactionIsReplenishmentVisibility);
            this.mboundView4.setVisibility(transactionIsReplenishmentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, transactionOrderIdText);
            this.mboundView5.setVisibility(transactionIsReplenishmentVisibility);
            // The amount string goes through StringUtil.splitAndReturnPrice before display. A null
            // transaction passes null to it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, transactionAmountToString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): null
    flag mapping end*/
}
