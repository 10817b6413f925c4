/*
 * Concrete rail-calendar binding. The public constructor gathers eight views into an array with
 * mapBindings, using the id-to-slot table built in the static block. The array constructor casts
 * each slot to its type and hands the views to the superclass, with the root coordinator in slot
 * 0. A single dirty flag is the only state: invalidateAll sets it and executeBindings clears it.
 * The layout has no variables or observed fields.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class ActivityRailCalendarBindingImpl extends ActivityRailCalendarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 7. For example, calendarView is mapped to slot 5 and reaches the
        // superclass as its CalendarView argument.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.one_way_view, 2);
        sViewsWithIds.put(R.id.roundtrip_view, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
        sViewsWithIds.put(R.id.continue_button, 6);
        sViewsWithIds.put(R.id.toolbar_shadow, 7);
    }

    public ActivityRailCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityRailCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galnemex.views.CalendarView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (valnevik.com.widgets.common.CheckableView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (valnevik.com.widgets.common.CheckableView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            );
        // The coordinator is the root view in slot 0; its tag is cleared before setRootTag tags
        // the root with this binding.
        this.coordinator.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set after construction, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit and then asks the base
                // class for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as accepted without being
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag. There are no binding expressions, so no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
