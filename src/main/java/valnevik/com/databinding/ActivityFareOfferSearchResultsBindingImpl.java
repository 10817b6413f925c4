/*
 * Binds the fare offer search results layout: mapBindings fills ten slots, with slot 0 holding the
 * root coordinator and slots 1 to 9 the views whose ids are listed. The constructor passes nine of
 * them to the parent and keeps the root in mboundView0. The root's tag is cleared and the root is
 * then tagged with this binding before the first rebind is requested. One dirty-flag word, guarded
 * by this object's monitor, is all the state; invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class ActivityFareOfferSearchResultsBindingImpl extends ActivityFareOfferSearchResultsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.city_from_label, 2);
        sViewsWithIds.put(R.id.city_to_label, 3);
        sViewsWithIds.put(R.id.direction_label, 4);
        sViewsWithIds.put(R.id.search_date_label, 5);
        sViewsWithIds.put(R.id.fare_offers_view, 6);
        sViewsWithIds.put(R.id.chosen_places_view, 7);
        sViewsWithIds.put(R.id.selected_places_view, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityFareOfferSearchResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus nine mapped ids, one more than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityFareOfferSearchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order: slot 7, the chosen places layout, comes
        // first, then the labels in slots 2, 3 and 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (valnevik.com.widgets.RailLoadingView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Slot 0 holds the root, which must be a CoordinatorLayout or this cast fails.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
        // No local field ids are observed, so no case matches and every change is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock pairs with invalidateAll, so a flag set by another thread is
            // either seen now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
