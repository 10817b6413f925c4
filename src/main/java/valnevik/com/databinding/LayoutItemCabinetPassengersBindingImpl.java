/*
 * Keeps the passenger row's three text views in step with a CabinetPassenger through dirty flags.
 * setPassenger and invalidateAll set a bit under the object lock and call requestRebind.
 * executeBindings later takes and clears the bits, then reads the full name, the item value for
 * type 3 and the document id. It formats the last two through string resources and writes all
 * three views. hasPendingBindings reports whether any bit is still waiting.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

/**
 * Binding of layout_item_cabinet_passengers.xml: slot 0 is the root, slots 1 to 3 (name, birthday,
 * document) are found by tag. passenger is flag 0x1; 0x2 forces a full rebind.
 */
public class LayoutItemCabinetPassengersBindingImpl extends LayoutItemCabinetPassengersBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public LayoutItemCabinetPassengersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Zero observable local fields: the passenger is a plain object, and onFieldChange ignores
     * every change.
     */
    private LayoutItemCabinetPassengersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has placed the view in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag lets the binding be found from its root view; invalidateAll then queues the
        // first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value; 0x2 alone is enough because executeBindings
                // tests the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Accepts only id 102, the number setPassenger passes to notifyPropertyChanged. Other ids
        // return false and change nothing, and a value of the wrong type throws ClassCastException
        // at the cast.
        if (102 == variableId) {
            setPassenger((valnevik.com.cabinet.model.CabinetPassenger) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPassenger(@Nullable valnevik.com.cabinet.model.CabinetPassenger passenger) {
        this.mPassenger = passenger;
        synchronized(this) {
            // Example: with flags at 0 after a bind, this makes 0x1, and 0x1 & 0x3 is nonzero, so
            // the next executeBindings rewrites all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together, so a setPassenger racing with this pass keeps its bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passengerFullName = null;
        java.lang.String passengerItemValueByItemTypeInt3 = null;
        java.lang.String passengerDocId = null;
        java.lang.String mboundView2AndroidStringRowsPassengerBirthdayFmt = null;
        java.lang.String mboundView3AndroidStringRowsPassengerDocumentFmt = null;
        valnevik.com.cabinet.model.CabinetPassenger passenger = mPassenger;

        // With a null passenger the three strings stay null, yet both format calls still run with
        // a null argument.
        if ((dirtyFlags & 0x3L) != 0) {

                if (passenger != null) {
                    // read passenger.fullName
                    passengerFullName = passenger.getFullName();
                    // read passenger.getItemValueByItemType(3): the birthday as the edit screen shows it
                    passengerItemValueByItemTypeInt3 = passenger.getItemValueByItemType(3);
                    // read passenger.docId
                    passengerDocId = passenger.getDocId();
                }


                // read @string/rows_passenger_birthday_fmt
                mboundView2AndroidStringRowsPassengerBirthdayFmt = mboundView2.getResources().getString(R.string.rows_passenger_birthday_fmt, passengerItemValueByItemTypeInt3);
                // read @string/rows_passenger_document_fmt
                mboundView3AndroidStringRowsPassengerDocumentFmt = mboundView3.getResources().getString(R.string.rows_passenger_document_fmt, passengerDocId);
        }
        // Same test as above, so views are written only when the strings were just rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, passengerFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringRowsPassengerBirthdayFmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringRowsPassengerDocumentFmt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passenger
        flag 1 (0x2L): null
    flag mapping end*/
}
