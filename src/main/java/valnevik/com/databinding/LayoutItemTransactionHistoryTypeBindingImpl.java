/*
 * A single text view is both the root and the only view of a transaction history tab.
 * setTransactionType stores the tab, sets dirty bit 0x1 under the lock and requests a rebind.
 * executeBindings snapshots and clears the bits, then reads the tab's type and active state and
 * writes text and colour in one step.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class LayoutItemTransactionHistoryTypeBindingImpl extends LayoutItemTransactionHistoryTypeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id map, so the lone view is the root, held in slot
        // 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView0;

    public LayoutItemTransactionHistoryTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public LayoutItemTransactionHistoryTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is cast to TextView, so the layout's top element must be one.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, so text and colour are both rewritten; in the
                // constructor it also replaces the all-ones initial value.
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
        // Id 65 is the tab; other ids return false. A non-TabModel value throws
        // ClassCastException, while null is stored.
        if (65 == variableId) {
            setTransactionType((valnevik.com.cabinet.model.corporate.TabModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTransactionType(@Nullable valnevik.com.cabinet.model.corporate.TabModel TransactionType) {
        // Stored before the flag so the pass that clears 0x1 sees this tab.
        this.mTransactionType = TransactionType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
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
            // Cleared under the lock so that a tab set during the pass leaves fresh bits instead
            // of being lost.
            mDirtyFlags = 0;
        }
        boolean transactionTypeActive = false;
        java.lang.String transactionTypeType = null;
        int mboundView0TextColor = 0;
        valnevik.com.cabinet.model.corporate.TabModel transactionType = mTransactionType;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null tab leaves active false and type null, which gives the inactive colour
                // and a null text.
                if (transactionType != null) {
                    // read transactionType.active
                    transactionTypeActive = transactionType.isActive();
                    // read transactionType.type
                    transactionTypeType = transactionType.getType();
                }
            // read transactionType.active ? @color/colorPrimary : @color/warm_grey
            mboundView0TextColor = getColorFromResource(mboundView0, (transactionTypeActive) ? (R.color.colorPrimary) : (R.color.warm_grey));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, transactionTypeType);
            // Example: an active tab gets colorPrimary resolved for the view, while an inactive or
            // null one gets warm_grey. The colour is written on every pass.
            this.mboundView0.setTextColor(mboundView0TextColor);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transactionType
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
