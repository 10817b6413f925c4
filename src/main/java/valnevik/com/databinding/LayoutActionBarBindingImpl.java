/*
 * Binds five string variables to five text views of an action bar layout, tracking changes in a
 * bit set so only affected views are rewritten. Each setter stores its value, sets its own dirty
 * bit under a lock, notifies observers with the variable's id and requests a rebind; setVariable
 * routes the same ids to those setters. executeBindings then takes and clears the bits and writes
 * each text view whose bit, or the full-invalidate bit 0x20, is set.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutActionBarBindingImpl extends LayoutActionBarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids but no binding expression; each value is the slot mapBindings
        // fills in the bindings array, so ic_back lands in slot 6, direction_view in 7 and
        // search_rail_view in 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_back, 6);
        sViewsWithIds.put(R.id.direction_view, 7);
        sViewsWithIds.put(R.id.search_rail_view, 8);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor then narrows it to 0x20 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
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
    @NonNull
    public final android.widget.TextView mboundView5;

    public LayoutActionBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: slots 0 to 5 hold the root and the five text views,
        // and 6 to 8 hold the id-only images above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image slots are passed in the superclass's parameter order, so slot 7 becomes
        // directionView and slot 6 icBack; 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links the root view to this binding so the binding can later be found from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false without touching any state, telling the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (56 == variableId) {
            setSourceCity((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setBookClass((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setDestinationCity((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setDates((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setPassengers((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x20 alone triggers every view, because each mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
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
    public void setSourceCity(@Nullable String SourceCity) {
        this.mSourceCity = SourceCity;
        synchronized(this) {
            // The lock guards mDirtyFlags against a setter on another thread racing with
            // executeBindings as it takes and clears the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setBookClass(@Nullable String BookClass) {
        this.mBookClass = BookClass;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDestinationCity(@Nullable String DestinationCity) {
        this.mDestinationCity = DestinationCity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDates(@Nullable String Dates) {
        this.mDates = Dates;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPassengers(@Nullable String Passengers) {
        this.mPassengers = Passengers;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the bits and zeroing them in one locked step means a setter called during this
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sourceCity = mSourceCity;
        java.lang.String bookClass = mBookClass;
        java.lang.String destinationCity = mDestinationCity;
        java.lang.String dates = mDates;
        java.lang.String passengers = mPassengers;
        // Each mask pairs one variable bit with 0x20; for example, setDates alone leaves 0x8, so
        // only mask 0x28 matches and only mboundView3 is rewritten.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sourceCity);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, destinationCity);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dates);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, passengers);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, bookClass);
        }
    }
}
// dirty flag
// flag mapping
//    flag 0 (0x1L): sourceCity
//    flag 1 (0x2L): bookClass
//    flag 2 (0x4L): destinationCity
//    flag 3 (0x8L): dates
//    flag 4 (0x10L): passengers
//    flag 5 (0x20L): null
//    flag mapping end
