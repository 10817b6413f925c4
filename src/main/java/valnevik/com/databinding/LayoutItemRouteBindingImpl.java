/*
 * Writes an intermediate station's name, arrival, stay and departure times into the four text
 * views of a route row. setStation or invalidateAll sets a dirty bit under the object lock and
 * requests a rebind. executeBindings then snapshots and clears the bits, and if either low bit is
 * set it reads all four values and writes every view at once. hasPendingBindings reports whether
 * such a pass is still owed.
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
 * Binds the stop name, arrival, stay and departure times.
 */
public class LayoutItemRouteBindingImpl extends LayoutItemRouteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are neither included layouts nor id-only views, so all five views come from their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutItemRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0 and the text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutItemRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // executeBindings writes name, arrival, stay and departure to views 1 to 4, in that order.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x2 alone, forcing every field to be rewritten.
                // In the constructor it overwrites the all-ones value that field initialisation
                // set right after the super call.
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
        // 57 is the station's variable id; any other id returns false and changes nothing. A
        // non-station value throws ClassCastException on the cast, while null is accepted.
        if (57 == variableId) {
            setStation((valnevik.com.railways.model.search.IntermediateStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStation(@Nullable valnevik.com.railways.model.search.IntermediateStation Station) {
        // The station is stored before the flag so the next pass reads it.
        this.mStation = Station;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed inside the lock so that a setStation made during the pass raises fresh bits
            // instead of being lost.
            mDirtyFlags = 0;
        }
        valnevik.com.railways.model.search.IntermediateStation station = mStation;
        java.lang.String text1 = null;
        java.lang.String text2 = null;
        java.lang.String text3 = null;
        java.lang.String text4 = null;

        // Both 0x1 (station changed) and 0x2 (full rebind) trigger the read. After construction
        // the flags are 0x2, and 0x2 & 0x3 is nonzero, so the first pass runs even before any
        // station is set.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null station leaves all four strings null, and each view is handed null.
                if (station != null) {
                    // read station.getStationName()
                    text1 = station.getStationName();
                    // read station.getStationArrivalTime()
                    text2 = station.getStationArrivalTime();
                    // read station.getStationStayTime()
                    text3 = station.getStationStayTime();
                    // read station.getStationDepartureTime()
                    text4 = station.getStationDepartureTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, text3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, text4);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): station
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
