/*
 * Finds the twelve wagon detail TextViews by id in one mapping pass and passes them to the
 * superclass, keeping the root LinearLayout for itself. The layout binds no expressions.
 * invalidateAll sets a single dirty bit and schedules a rebind, and executeBindings only clears
 * the bits under the instance lock.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutWagonDetailsBindingImpl extends LayoutWagonDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot from 1 to 12. Slot 0 is kept for the root, which needs no id
        // entry.
        sViewsWithIds.put(R.id.fare_name_view, 1);
        sViewsWithIds.put(R.id.price_per_place_view, 2);
        sViewsWithIds.put(R.id.free_places_text, 3);
        sViewsWithIds.put(R.id.title_lower, 4);
        sViewsWithIds.put(R.id.lower_view, 5);
        sViewsWithIds.put(R.id.title_upper, 6);
        sViewsWithIds.put(R.id.upper_view, 7);
        sViewsWithIds.put(R.id.title_lower_side, 8);
        sViewsWithIds.put(R.id.lower_side_view, 9);
        sViewsWithIds.put(R.id.title_upper_side, 10);
        sViewsWithIds.put(R.id.upper_side_view, 11);
        sViewsWithIds.put(R.id.warning_label, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutWagonDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LayoutWagonDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in alphabetical field order, so the slots are cast out of
        // sequence. For example, fareNameView takes slot 1 and freePlacesText takes slot 3, while
        // pricePerPlaceView, which is slot 2, is the fifth argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared first. setRootTag then stores this binding on the root, so
        // DataBindingUtil can find the binding from that view.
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
        // The switch is empty, so no local field is observed and every field change gives false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are cleared under the same lock that invalidateAll uses, which ends the pending
        // state. No view is written.
        synchronized(this) {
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
