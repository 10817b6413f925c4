/*
 * Builds the filter dialog binding from an inflated root. mapBindings scans the tree once and
 * fills a 12-slot array, with slot 0 holding the LinearLayout root and slots 1 to 11 holding the
 * ids from sViewsWithIds. The second constructor casts each slot into the position the parent
 * constructor expects, then tags the root and requests the first rebind. No variables or observed
 * fields exist, so each rebind only resets mDirtyFlags.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutFilterDialogFragmentBindingImpl extends LayoutFilterDialogFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order below, while the parent constructor takes fields alphabetically;
        // for example, account_type_all is slot 5 but the first view argument, and apply_button is
        // slot 11 but the fifth.
        sViewsWithIds.put(R.id.close_iv, 1);
        sViewsWithIds.put(R.id.companies_container, 2);
        sViewsWithIds.put(R.id.other_criteria_container, 3);
        sViewsWithIds.put(R.id.account_type_group, 4);
        sViewsWithIds.put(R.id.account_type_all, 5);
        sViewsWithIds.put(R.id.account_type_deposit, 6);
        sViewsWithIds.put(R.id.account_type_credit, 7);
        sViewsWithIds.put(R.id.date_from_input, 8);
        sViewsWithIds.put(R.id.date_to_input, 9);
        sViewsWithIds.put(R.id.reset_button, 10);
        sViewsWithIds.put(R.id.apply_button, 11);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutFilterDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root slot plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LayoutFilterDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second and third view arguments take slots 7 and 6 because the parent wants
        // accountTypeCredit before accountTypeDeposit, while account_type_deposit holds the lower
        // slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (valnevik.com.widgets.common.TypefaceEditText) bindings[8]
            , (valnevik.com.widgets.common.TypefaceEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables exist; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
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
        switch (variableId) {
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit stays set until invalidateAll in the constructor narrows it to 0x1;
     * executeBindings then resets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
