/*
 * Binds layout_choose_places_bottom_sheet, which includes layout_wagon_details. mapBindings fills
 * ten slots: the root at 0, the included binding at 1 and eight views found by id at 2 to 9. The
 * constructor registers the included binding as a child. From then on, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then
 * forward to the child, so the pair is invalidated and rebound together. mDirtyFlags is guarded by
 * the instance lock.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutChoosePlacesBottomSheetBindingImpl extends LayoutChoosePlacesBottomSheetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size 10 matches the slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Index 0 says the include sits directly under the root; layout_wagon_details is inflated
        // there and its binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_wagon_details"},
            new int[] {1},
            new int[] {R.layout.layout_wagon_details});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 go to id-mapped views, in the order of these puts.
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.info_iv, 3);
        sViewsWithIds.put(R.id.wagon_switcher, 4);
        sViewsWithIds.put(R.id.wagon_places_scroll_view, 5);
        sViewsWithIds.put(R.id.wagon, 6);
        sViewsWithIds.put(R.id.chosen_places_container, 7);
        sViewsWithIds.put(R.id.chosen_places_view, 8);
        sViewsWithIds.put(R.id.continue_button, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutChoosePlacesBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus one include plus eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LayoutChoosePlacesBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow field order, so slots are picked out of sequence: chosenPlacesContainer
        // is slot 7, closeIv slot 2 and layoutWagonDetails slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (valnevik.com.databinding.LayoutWagonDetailsBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (valnevik.com.widgets.railways.WagonSwitcher) bindings[4]
            );
        // This must come after super, because only then is layoutWagonDetails set; it makes this
        // binding the child's parent.
        setContainedBinding(this.layoutWagonDetails);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings left on the root.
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
        // The child is invalidated too, so a full refresh covers the included layout.
        layoutWagonDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, a dirty child still counts as pending.
        if (layoutWagonDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are defined, so any id is reported as accepted and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        layoutWagonDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no case matches and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is cleared under the lock before the child runs.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work through its parent, which is this binding.
        executeBindingsOn(layoutWagonDetails);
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
