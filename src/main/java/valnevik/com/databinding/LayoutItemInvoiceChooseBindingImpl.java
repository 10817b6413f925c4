/*
 * Keeps one checked index and reflects it on two radio buttons. setCheckedItemIndex, or
 * setVariable with the matching id, stores the index, marks flag 0x1 and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock and, if either flag was set,
 * ticks each button whose position matches the index.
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
 * Binding of layout_item_invoice_choose.xml: slot 0 is the root; the two choices' radio buttons
 * (slots 1 and 2) are found by tag, the label and the two containers that take the clicks (3 to 5)
 * by id. checkedItemIndex is flag 0x1; 0x2 forces a full rebind. Index 0 ticks the credit-delay
 * choice, 1 the after-purchase one.
 */
public class LayoutItemInvoiceChooseBindingImpl extends LayoutItemInvoiceChooseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_label, 3);
        sViewsWithIds.put(R.id.by_credit_delay_container, 4);
        sViewsWithIds.put(R.id.after_buy_container, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton mboundView1;
    @NonNull
    public final android.widget.RadioButton mboundView2;

    public LayoutItemInvoiceChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all six slots before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutItemInvoiceChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The root and both radio buttons stay in this class because executeBindings writes to the
        // buttons; clearing their tags removes the markers used to find them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits rather than OR-ing, dropping a pending 0x1. This is harmless,
                // since 0x2 also passes the 0x3 test.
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
        // Matches the id the setter passes to notifyPropertyChanged; a null or non-Integer value
        // throws on the cast or the unboxing.
        if (106 == variableId) {
            setCheckedItemIndex(((java.lang.Integer) variable).intValue());
        }
        else {
            // Other ids are reported unhandled, so the caller can tell they were ignored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckedItemIndex(int checkedItemIndex) {
        this.mCheckedItemIndex = checkedItemIndex;
        synchronized(this) {
            // OR keeps a pending full rebind from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        // Only schedules executeBindings; the buttons change when it runs, not during this call.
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
            mDirtyFlags = 0;
        }
        int checkedItemIndex = mCheckedItemIndex;
        boolean checkedItemIndexInt0 = false;
        boolean checkedItemIndexInt1 = false;

        // Example: index 0 gives true, false and ticks only the credit-delay button, while index 1
        // ticks only the after-purchase one. An index of 2 or -1 leaves both unticked.
        if ((dirtyFlags & 0x3L) != 0) {



                // read checkedItemIndex == 0
                checkedItemIndexInt0 = (checkedItemIndex) == (0);
                // read checkedItemIndex == 1
                checkedItemIndexInt1 = (checkedItemIndex) == (1);
        }
        // Same mask as above, so the buttons are written exactly when the flags were recomputed;
        // with neither bit set, the old checked states remain.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, checkedItemIndexInt0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, checkedItemIndexInt1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkedItemIndex
        flag 1 (0x2L): null
    flag mapping end*/
}
