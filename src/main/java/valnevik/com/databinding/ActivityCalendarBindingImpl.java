/*
 * Binds the calendar screen's inflated view tree to typed view references and tracks whether a
 * rebind is pending. The public constructor resolves views by id through mapBindings into a
 * seven-slot array. The array constructor then casts each slot and passes the views to the parent
 * binding. invalidateAll, hasPendingBindings and executeBindings share the mDirtyFlags field under
 * the instance lock, moving it between 1 while work is pending and 0 once bindings have run. The
 * screen binds no variables and observes no fields, so setVariable and onFieldChange keep no
 * state.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.widgets.common.CheckableView;

import com.valnevik.R;

public class ActivityCalendarBindingImpl extends ActivityCalendarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slots run from 1 to 6, and
        // slot 0 is not mapped here; the array constructor reads slot 0 as the root coordinator.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.one_way_view, 2);
        sViewsWithIds.put(R.id.roundtrip_view, 3);
        sViewsWithIds.put(R.id.calendar_container, 4);
        sViewsWithIds.put(R.id.continue_button, 5);
        sViewsWithIds.put(R.id.toolbar_shadow, 6);
    }

    public ActivityCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one more than the highest mapped slot (toolbar_shadow at 6), so every
        // index in sViewsWithIds fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (Button) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (CheckableView) bindings[2]
            , (CheckableView) bindings[3]
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[6]
            );
        this.coordinator.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with 1 and asks for a rebind, so
        // a fresh binding always reports pending work until executeBindings clears it.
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
