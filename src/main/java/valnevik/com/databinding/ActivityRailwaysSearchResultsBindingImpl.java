/*
 * Concrete search-results binding. mapBindings fills a nine-slot array with the root in slot 0 and
 * ids in slots 3 to 8. The constructor casts the slots to the superclass's types. It also binds
 * the view in slot 2 with LayoutJourneyHeaderBinding when that view exists. As in the other
 * concrete bindings, one dirty flag set by invalidateAll and cleared by executeBindings is the
 * only state.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class ActivityRailwaysSearchResultsBindingImpl extends ActivityRailwaysSearchResultsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id table starts at slot 3. Slots 1 and 2 have no id entry here, and the constructor
        // reads them as the header container and the journey header view.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.journey_tabs, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.nearby_dates_container, 6);
        sViewsWithIds.put(R.id.railways_search_results_view, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
    }

    public ActivityRailwaysSearchResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the two slots without ids, and the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityRailwaysSearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order; for example the tab layout
        // in slot 4 is the third view argument.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (valnevik.com.widgets.RailLoadingView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Tags on the root coordinator and the header container are cleared before setRootTag tags
        // the root with this binding.
        this.coordinator.setTag(null);
        this.headerContainer.setTag(null);
        // The header view is optional: when slot 2 is empty, the journey header bind is skipped
        // rather than called with null.
        if (bindings[2] != null) {
            // The returned LayoutJourneyHeaderBinding is not kept, so this binding has no field
            // for reaching the header's views.
            valnevik.com.databinding.LayoutJourneyHeaderBinding.bind((android.view.View) bindings[2]);
        }
        setRootTag(root);
        // Leaves one dirty bit set, so a first bind is pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit replaces the all-ones starting value before a rebind is requested.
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
        // The layout declares no variables; every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; with no expressions to evaluate, no view changes here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
