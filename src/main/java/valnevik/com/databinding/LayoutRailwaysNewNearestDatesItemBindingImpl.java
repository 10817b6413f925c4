/*
 * Binds one nearby-date row: a LinearLayout holding three TextViews, filled from the
 * NeighboringDate held in mNearbyDate. setVariable or setNearbyDate stores the date, sets a dirty
 * bit and requests a rebind. Later, executeBindings takes the dirty bits and clears them under the
 * object lock. It then reads the weekday, formatted day, formatted price and selected flag, and
 * writes them to the views. The selected flag picks which of two color resources becomes the row
 * background.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class LayoutRailwaysNewNearestDatesItemBindingImpl extends LayoutRailwaysNewNearestDatesItemBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no views looked up through an
     * id table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public LayoutRailwaysNewNearestDatesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count; the next constructor casts slots 0 to 3 into mboundView0 to
        // mboundView3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutRailwaysNewNearestDatesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so there is nothing for onFieldChange to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its tag cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit and requests a rebind, so the views get their first values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. It passes the 0x3 mask in executeBindings, so
                // the views are refreshed even if no date was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 33 is accepted and cast to NeighboringDate, so an object of another
        // type throws ClassCastException; null passes through. Any other id returns false.
        if (33 == variableId) {
            setNearbyDate((valnevik.com.railways.ui.activity.search.data.NeighboringDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNearbyDate(@Nullable valnevik.com.railways.ui.activity.search.data.NeighboringDate NearbyDate) {
        // The field is written before the lock is taken; only the dirty bit is updated under it.
        this.mNearbyDate = NearbyDate;
        synchronized(this) {
            // 0x1 records that the date changed.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 33 that setVariable routes here.
        notifyPropertyChanged(33);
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
            // Copying and clearing under the lock means a date set during this pass sets fresh
            // bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        valnevik.com.railways.ui.activity.search.data.NeighboringDate nearbyDate = mNearbyDate;
        // nearbyDate.selected ? @color/railways_search_results_bg : @color/white
        int nearbyDateSelectedRailwaysSearchResultsBgAndroidWhite = 0;
        java.lang.String nearbyDateWeekday = null;
        boolean nearbyDateSelected = false;
        java.lang.String nearbyDateFormattedDay = null;
        java.lang.String nearbyDateFormattedPrice = null;



        // 0x3 covers the date bit 0x1 and the full-invalidate bit 0x2. After invalidateAll,
        // dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null date the locals keep their defaults: all three texts become null and
                // selected stays false, which gives the row the white color.
                if (nearbyDate != null) {
                    // read nearbyDate.weekday
                    nearbyDateWeekday = nearbyDate.getWeekday();
                    // read nearbyDate.formattedDay
                    nearbyDateFormattedDay = nearbyDate.getFormattedDay();
                    // read nearbyDate.getFormattedPrice()
                    nearbyDateFormattedPrice = nearbyDate.getFormattedPrice();
                    // read nearbyDate.selected
                    nearbyDateSelected = nearbyDate.isSelected();
                }
            // Records the chosen color branch in the local copy as 0x8 or 0x4; neither bit is read
            // later in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(nearbyDateSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read nearbyDate.selected ? @color/railways_search_results_bg : @color/white
                nearbyDateSelectedRailwaysSearchResultsBgAndroidWhite = ((nearbyDateSelected) ? (getColorFromResource(mboundView0, R.color.railways_search_results_bg)) : (getColorFromResource(mboundView0, R.color.white)));
        }
        // Uses the same 0x3 test as above, so the views are written exactly when the values were
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The chosen color int is converted to a drawable and set as the row background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(nearbyDateSelectedRailwaysSearchResultsBgAndroidWhite));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nearbyDateWeekday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nearbyDateFormattedDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, nearbyDateFormattedPrice);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
