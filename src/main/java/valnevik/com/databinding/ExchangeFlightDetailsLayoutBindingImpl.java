/*
 * Concrete binding for the flight-details layout. A static table maps fourteen view ids to slots
 * in a bindings array. The public constructor has mapBindings fill that array from the root, and
 * the second constructor casts each slot in the parent's parameter order. Pending state is a
 * single long: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class ExchangeFlightDetailsLayoutBindingImpl extends ExchangeFlightDetailsLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in bindings, with slot 0 left for the root. For example,
        // trip_to_layout goes to bindings[1], which later becomes tripToLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trip_to_layout, 1);
        sViewsWithIds.put(R.id.choose_date_label, 2);
        sViewsWithIds.put(R.id.direction_image_to, 3);
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.cities_to_label, 5);
        sViewsWithIds.put(R.id.date_to_trip, 6);
        sViewsWithIds.put(R.id.date_to_change_btn, 7);
        sViewsWithIds.put(R.id.trip_divider, 8);
        sViewsWithIds.put(R.id.trip_back_layout, 9);
        sViewsWithIds.put(R.id.direction_image_back, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.cities_back_label, 12);
        sViewsWithIds.put(R.id.date_back_trip, 13);
        sViewsWithIds.put(R.id.date_back_change_btn, 14);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ExchangeFlightDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: slot 0 for the root plus slots 1 to 14 listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ExchangeFlightDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the parent's parameter list. For example, bindings[2]
        // (choose_date_label) is passed first and bindings[1] (trip_to_layout) last. A wrong index
        // would bind the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 is the root, which is kept here as a LinearLayout because the parent class has no
        // field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes last so that the first rebind is requested only after all fields and the
        // root tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flags are shared with hasPendingBindings and executeBindings, and all three
        // guard them with the same lock on this object.
        synchronized(this) {
                // A single dirty bit replaces the all-ones starting value.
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
        // This method only resets the flags; no view is written here. Afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts with every bit set, so bindings count as pending until executeBindings
     * first clears them.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
