/*
 * Binds a NearbyDate to an item layout. mapBindings fills four slots: slot 3, the price view, goes
 * to the base class, while the root and the text views in slots 1 and 2, which are not in
 * sViewsWithIds, are kept here. Two dirty bits drive the cycle, 0x1 set by setNearbyDate and 0x2
 * set by invalidateAll. executeBindings takes and clears both under the lock and, if either was
 * set, writes the weekday and the formatted date of the current value to the two text views.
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
 * Binds the weekday and the date.
 */
public class LayoutRailwaysNearestDatesItemBindingImpl extends LayoutRailwaysNearestDatesItemBinding  {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the price view is looked up by id; mapBindings fills the other slots from the view
        // tree itself.
        sViewsWithIds.put(R.id.nearby_date_price, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutRailwaysNearestDatesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the two text views and the price view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutRailwaysNearestDatesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 3 goes to the base class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 receives the weekday and mboundView2 the formatted date in executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which does no harm because 0x2
                // alone passes the 0x3 test in executeBindings.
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
        // 33 is the only id this binding handles; any other id returns false and stores nothing.
        if (33 == variableId) {
            setNearbyDate((valnevik.com.railways.model.search.NearbyDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNearbyDate(@Nullable valnevik.com.railways.model.search.NearbyDate NearbyDate) {
        // Stored before the flag is set, so the next pass reads the new value.
        this.mNearbyDate = NearbyDate;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Sends the same id, 33, that setVariable accepts to property-change listeners.
        notifyPropertyChanged(33);
        // Schedules a pass, which will see every bit ORed in since the last one.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a setNearbyDate that runs after
            // this point sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both texts come from the same object.
        valnevik.com.railways.model.search.NearbyDate nearbyDate = mNearbyDate;
        java.lang.String text1 = null;
        java.lang.String text2 = null;

        // Example: after construction the flags are 0x2, and setNearbyDate makes them 0x3; either
        // value is nonzero against 0x3, so the texts are read. With flags at 0, nothing is read or
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null date leaves both strings null, and the write below still runs with them.
                if (nearbyDate != null) {
                    // read nearbyDate.getWeekday()
                    text1 = nearbyDate.getWeekday();
                    // read nearbyDate.getFormattedDate()
                    text2 = nearbyDate.getFormattedDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
            // Both writes share the read's condition, so the two labels always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nearbyDate
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
