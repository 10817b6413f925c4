/*
 * Gives the select-location screen typed access to its views, plus the rebind bookkeeping that
 * ViewDataBinding expects. mapBindings walks the inflated tree once into an 11-slot array: slot 0
 * holds the root coordinator and slots 1 to 10 hold the views in sViewsWithIds. The second
 * constructor then casts each slot into the superclass fields. No variables are bound, so
 * mDirtyFlags is the only state: invalidateAll sets it to 1, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class ActivitySelectLocationBindingImpl extends ActivitySelectLocationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each value is a slot in the bindings array; the highest, 10, is why mapBindings is given
        // a size of 11.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_widget_parent, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.popular_cities_container, 5);
        sViewsWithIds.put(R.id.title_recent_requests, 6);
        sViewsWithIds.put(R.id.recent_request_view, 7);
        sViewsWithIds.put(R.id.popular_label, 8);
        sViewsWithIds.put(R.id.popular_locations_list, 9);
        sViewsWithIds.put(R.id.locations_view, 10);
    }

    public ActivitySelectLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivitySelectLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: locations_view from
        // slot 10 goes second, right after the coordinator from slot 0.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (valnevik.com.widgets.city.search.SearchView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the coordinator's tag before setRootTag links this binding to the root;
        // invalidateAll then schedules the first pass.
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
    /**
     * Starts with all bits set, but the constructor's invalidateAll sets it to 1 before
     * construction ends; each access above locks on this.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
