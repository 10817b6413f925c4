/*
 * Shows a weekday string and a day string in two TextViews of a row header, using the androidx
 * data binding scheme of dirty bits and deferred rebinds. Each setter stores its value, sets its
 * own bit in mDirtyFlags, reports the property change and asks for a rebind. executeBindings later
 * takes and clears the bits under the object lock and writes only the labels whose bit, or the
 * full-rebind bit 0x4, is set. The constructor calls invalidateAll last, so the first pass writes
 * both labels even if neither setter has been called.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutItemNearestDatesRowHeaderBindingImpl extends LayoutItemNearestDatesRowHeaderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutItemNearestDatesRowHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 slots, and the other constructor reads them by index: 0 is
        // the root LinearLayout, 1 is dateLabel and 2 is weekdayLabel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutItemNearestDatesRowHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.dateLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.weekdayLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 or 0x2 bit is dropped. Nothing
                // is lost, because both masks in executeBindings include 0x4.
                mDirtyFlags = 0x4L;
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
        // Ids other than 69 and 14 leave the binding untouched and return false. A value of the
        // wrong type for a matched id throws ClassCastException at the cast.
        if (69 == variableId) {
            setWeekday((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setDay((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeekday(@Nullable java.lang.String Weekday) {
        this.mWeekday = Weekday;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to copy and clear the
            // flags, so a set made during a pass survives into the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setDay(@Nullable java.lang.String Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside one synchronized block means a setter that runs
            // after this point sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weekday = mWeekday;
        java.lang.String day = mDay;
        long dirtyFlagsTyp1 = dirtyFlags;
        long dirtyFlagsTyp3 = dirtyFlags;

        // 0x6 is the day bit 0x2 plus the full-rebind bit 0x4. The mask below, 0x5, is the weekday
        // bit 0x1 plus 0x4.
        if ((dirtyFlagsTyp1 & 0x6L) != 0) {
            // For example, after only setDay the flags are 0x2: 0x2 & 0x6 is nonzero, so dateLabel
            // is written, while 0x2 & 0x5 is zero, so weekdayLabel is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, day);
        }
        if ((dirtyFlagsTyp3 & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekdayLabel, weekday);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weekday
        flag 1 (0x2L): day
        flag 2 (0x4L): null
    flag mapping end*/
}
