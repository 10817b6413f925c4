/*
 * Binds the nearest-dates screen's layout to typed fields. The static table gives each child view
 * with an id a slot in a seven-entry array, mapBindings fills that array from the inflated root,
 * and the three-argument constructor casts each slot into the parent's view fields. The
 * constructor then clears the root's tag, registers this binding on the root and marks itself
 * dirty, so one rebind is queued. No expressions or observable fields are bound, so
 * executeBindings only clears the dirty mask.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class ActivityNearestDatesBindingImpl extends ActivityNearestDatesBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because slot 0 is the root coordinator. The largest slot here is 6,
     * which is why mapBindings is asked for 7 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.schedule_date_back_parent, 2);
        sViewsWithIds.put(R.id.schedule_date_to_parent, 3);
        sViewsWithIds.put(R.id.schedule_dates_to_view, 4);
        sViewsWithIds.put(R.id.schedule_grid, 5);
        sViewsWithIds.put(R.id.restart_search, 6);
    }

    public ActivityNearestDatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityNearestDatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, which matches onFieldChange tracking nothing.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (valnevik.com.widgets.nearest_dates.CustomHorizontalScrollView) bindings[2]
            , (valnevik.com.widgets.nearest_dates.CustomScrollView) bindings[3]
            , (valnevik.com.widgets.nearest_dates.CustomWeekHeader) bindings[4]
            , (valnevik.com.widgets.nearest_dates.CustomPriceGridView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root is found through its layout tag rather than by id, so that tag is cleared once
        // the view has been captured.
        this.coordinator.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super returns and sets every bit. This call then
        // overwrites the mask with 1, so the all-ones value is never seen once construction ends.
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
            // Stays true from construction until the first executeBindings clears the mask.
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
