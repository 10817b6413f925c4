/*
 * Wires the old orders binding to an inflated root. The static table places five child ids at
 * slots 1 to 5, and mapBindings fills a six-slot array with the coordinator at slot 0. The
 * constructor casts each slot into the parent, clears the root's tag, attaches itself to the root
 * and marks one rebind. With no expressions to evaluate, executeBindings just clears the dirty
 * mask.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class ActivityOldOrdersBindingImpl extends ActivityOldOrdersBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_swipe_refresh, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.orders_view, 4);
        sViewsWithIds.put(R.id.paginationProgressBar, 5);
    }

    public ActivityOldOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityOldOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // progress and paginationProgressBar are both ProgressBar, at slots 3 and 5. The casts
        // can't catch a mix-up between them, so each slot used here must match the id table.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit instead of all bits. Any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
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

    public boolean setVariable(int variableId, Object variable)  {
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
