/*
 * Concrete binding for the number layout. mapBindings fills a nine-slot array using the id table,
 * the second constructor casts the slots into the parent's fields, and one dirty flag tracks
 * whether a rebind is due. Lacking variables, the class rejects every setVariable and
 * onFieldChange call, and executeBindings just zeroes the flag.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentRefundNumberBindingImpl extends FragmentRefundNumberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and the eight ids fill 1 to 8, so 9 slots are requested; the button
        // is found by the continue_button id at slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderNumberLayout, 1);
        sViewsWithIds.put(R.id.number_input_layout, 2);
        sViewsWithIds.put(R.id.number_input, 3);
        sViewsWithIds.put(R.id.orderPlaceText, 4);
        sViewsWithIds.put(R.id.oneDayWarningText, 5);
        sViewsWithIds.put(R.id.casesText, 6);
        sViewsWithIds.put(R.id.toDoText, 7);
        sViewsWithIds.put(R.id.continue_button, 8);
    }

    /**
     * -1 marks all bits dirty until the constructor's invalidateAll sets the value to exactly 1.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentRefundNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentRefundNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by index, not by order: bindings[6] is cast for the first view argument
        // and bindings[3] becomes numberInput.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (Button) bindings[8]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag comes before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from creation until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
