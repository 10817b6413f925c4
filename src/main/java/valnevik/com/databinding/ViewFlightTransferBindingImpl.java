/*
 * Shows or hides the virtual-interlining container and one text view from a single boolean
 * variable. The constructor maps a 6-slot array, keeps the root and the text view, and calls
 * invalidateAll. setVariable stores the flag and sets bit 0x1, and invalidateAll sets bit 0x2;
 * each requests a rebind. executeBindings snapshots and clears the bits and, when either is set,
 * gives both views the same visibility.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class ViewFlightTransferBindingImpl extends ViewFlightTransferBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs fill slots 3 to 5, which go only to the parent's label parameters. Slots 0 to 2 hold
        // the tagged root, container and text view.
        sViewsWithIds.put(R.id.transfer_city_label, 3);
        sViewsWithIds.put(R.id.transfer_duration_label, 4);
        sViewsWithIds.put(R.id.guarantor_label, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ViewFlightTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewFlightTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Labels follow the parent's parameter order (guarantor, slot 5, comes first), and slot 1
        // becomes virtualInterliningContainer.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The container field lives in the parent, so its tag is cleared here through the
        // inherited field.
        this.virtualInterliningContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (115 == variableId) {
            // The Object is unboxed to boolean, so a null or non-Boolean value throws instead of
            // returning false.
            this.mIsVirtualInterlining = (boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which executeBindings handles like a changed flag.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so nothing ever arrives here to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset under the lock, so a setVariable during binding leaves its bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        int isVirtualInterliningViewVISIBLEViewGONE = 0;
        boolean isVirtualInterlining = mIsVirtualInterlining;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                    if(isVirtualInterlining) {
                            // These branch bits are set only on the local copy; mDirtyFlags is not
                            // changed.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }


                // read isVirtualInterlining ? View.VISIBLE : View.GONE
                isVirtualInterliningViewVISIBLEViewGONE = ((isVirtualInterlining) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(isVirtualInterliningViewVISIBLEViewGONE);
            // Both views receive the same value, so they are always shown or hidden together.
            this.virtualInterliningContainer.setVisibility(isVirtualInterliningViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVirtualInterlining
        flag 1 (0x2L): null
        flag 2 (0x4L): isVirtualInterlining ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isVirtualInterlining ? View.VISIBLE : View.GONE
    flag mapping end*/
}
