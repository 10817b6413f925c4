/*
 * Binds the switch layout, which has no variables. It maps a FrameLayout root and six id-tagged
 * views, passes the six views to the parent in the parent's constructor order, and keeps the root.
 * invalidateAll marks a pending rebind, and executeBindings only clears the flag because there is
 * nothing to write.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutSwitchBindingImpl extends LayoutSwitchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot from 1 to 6. Slot 0 is the root, so mapBindings is asked for 7
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 1);
        sViewsWithIds.put(R.id.female_selected, 2);
        sViewsWithIds.put(R.id.male_selected, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.female_label, 5);
        sViewsWithIds.put(R.id.male_label, 6);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public LayoutSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameter order: bgView 1, divider 4,
        // femaleLabel 5, femaleSelected 2, maleLabel 6, maleSelected 3.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[2]
            , (TextView) bindings[6]
            , (View) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 makes hasPendingBindings true until the scheduled
                // executeBindings clears it.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags inside the same lock that invalidateAll uses means a rebind request
        // made while clearing is either kept or already handled, never lost halfway.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
