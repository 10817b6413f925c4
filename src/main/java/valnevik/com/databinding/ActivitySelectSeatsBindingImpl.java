/*
 * Builds the select-seats binding from an inflated layout. mapBindings gathers the root and
 * seventeen views with IDs into an 18-slot array, and the second constructor casts each slot to
 * its view type for the superclass. No variables are bound, so rebinding comes down to a dirty
 * flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the lock on this.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class ActivitySelectSeatsBindingImpl extends ActivitySelectSeatsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Values run from 1 to 17; slot 0 is left for the root view, which the constructor reads
        // as the coordinator.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.transition_container, 2);
        sViewsWithIds.put(R.id.segments_tab, 3);
        sViewsWithIds.put(R.id.seatmap_container, 4);
        sViewsWithIds.put(R.id.zoom_layout, 5);
        sViewsWithIds.put(R.id.cabin_view, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.empty_label, 8);
        sViewsWithIds.put(R.id.bottom_container, 9);
        sViewsWithIds.put(R.id.seats_price_view, 10);
        sViewsWithIds.put(R.id.total_price_label, 11);
        sViewsWithIds.put(R.id.continue_view, 12);
        sViewsWithIds.put(R.id.price_detail_view, 13);
        sViewsWithIds.put(R.id.passenger_seats_container, 14);
        sViewsWithIds.put(R.id.price_detail_label, 15);
        sViewsWithIds.put(R.id.arrow_view, 16);
        sViewsWithIds.put(R.id.toolbar_shadow, 17);
    }

    public ActivitySelectSeatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the seventeen mapped IDs plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivitySelectSeatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices jump because arguments follow the superclass order: arrow_view from slot 16
        // comes first, the coordinator from slot 0 fifth and zoom_layout from slot 5 last. If the
        // view under one of these IDs has a different type, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (valnevik.com.widgets.seatmap.CabinView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (valnevik.com.widgets.seatmap.SegmentsTabView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (valnevik.com.widgets.common.ZoomLayout) bindings[5]
            );
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId; nothing is stored.
        boolean variableSet = true;
            return variableSet;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no observed change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since no view is written from an expression.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 1, so a new binding has a pending pass
     * until executeBindings runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
