/*
 * Turns the citizenship chooser's inflated layout into a typed binding and records whether a
 * rebind is outstanding. The public constructor collects six views by id with mapBindings. The
 * array constructor then casts them into the parent's fields, tags the root and marks the binding
 * dirty. The dirty flag is the only mutable state. invalidateAll and executeBindings write it, and
 * hasPendingBindings reads it, all while holding the instance lock, so a read never sees a
 * half-finished update from another thread.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.widgets.city.search.SearchView;

import com.valnevik.R;

public class ActivityChooseCitizenshipBindingImpl extends ActivityChooseCitizenshipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // search_view is at slot 2, citizenship_list at 3 and empty_view at 4. The array
        // constructor casts these same indices, so renumbering here without changing those casts
        // would hand a view to the wrong cast and throw ClassCastException.
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.citizenship_list, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.toolbar_shadow, 5);
    }

    public ActivityChooseCitizenshipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest mapped slot is 5 (toolbar_shadow), so the array is sized 6 to include index
        // 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityChooseCitizenshipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[4]
            , (SearchView) bindings[2]
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[5]
            );
        this.coordinator.setTag(null);
        setRootTag(root);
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
