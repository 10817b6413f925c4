/*
 * Builds the railway search result binding from an inflated root. mapBindings walks the root into
 * a nine-slot array, using sViewsWithIds for slots 3 to 8 and view tags for slots 0 to 2, and the
 * constructor hands the typed views to the parent. Slot 2 holds an included header layout, which
 * gets its own binding. The binding then tags itself onto the root and queues a rebind. No
 * expressions are bound, so executeBindings only resets the dirty mask.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class ActivityNewRailwaysSearchResultBindingImpl extends ActivityNewRailwaysSearchResultBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.journey_tabs, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.nearby_dates_container, 6);
        sViewsWithIds.put(R.id.trainsRecycler, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
    }

    public ActivityNewRailwaysSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots are needed because the highest index in sViewsWithIds is 8, plus slot 0 for
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityNewRailwaysSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (valnevik.com.widgets.RailLoadingView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.coordinator.setTag(null);
        // headerContainer sits at slot 1, outside the id table. Like the root, it is found through
        // a layout tag, and that tag is cleared once the view is captured.
        this.headerContainer.setTag(null);
        // bind the included journey header layout
        if (bindings[2] != null) {
            LayoutJourneyHeaderBinding.bind((View) bindings[2]);
        }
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
