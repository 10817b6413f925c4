/*
 * Wires the refund creation layout into a typed binding and tracks pending rebinds with one flag.
 * The public constructor gathers six view slots through mapBindings. The array constructor casts
 * those slots, including a tab bar, a pager and two FrameLayouts, into the parent's parameters. A
 * single long flag, read and written under the instance lock, records whether work is pending.
 * invalidateAll sets it to 1 and asks for a rebind, and executeBindings clears it to 0.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valnevik.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityCreateRefundBindingImpl extends ActivityCreateRefundBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        // container sits at slot 3, between tab_layout and view_pager. So the FrameLayout at
        // bindings[3] becomes the container argument, while the one at bindings[5] becomes
        // toolbarShadow.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.toolbar_shadow, 5);
    }

    public ActivityCreateRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 5 is the highest mapped index, so 6 slots cover the root at 0 and every mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityCreateRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (TabLayout) bindings[2]
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[5]
            , (ViewPager) bindings[4]
            );
        this.coordinator.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last means every view field is already assigned when the rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
