/*
 * Renders one flight segment as three formatted lines: the route from the departure and arrival
 * codes, the carrier with its flight number, and the selected seats. setSegmentData stores the
 * data, sets flag 0x1 and requests a rebind. executeBindings takes and clears the flags under the
 * lock and, if either flag is set, reads five fields and formats them through string resources.
 * The layout has no ids or includes, so all four views are found by tag.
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
 * Binding of layout_item_order_segment.xml: slot 0 is the root, slots 1 to 3 (route, flight,
 * seats) are found by tag. segmentData is flag 0x1; 0x2 forces a full rebind.
 */
public class LayoutItemOrderSegmentBindingImpl extends LayoutItemOrderSegmentBinding {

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

    public LayoutItemOrderSegmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three text views, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemOrderSegmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so onFieldChange has nothing to observe.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags frees them for other uses once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with flag 0x2, so the first executeBindings fills all three lines even if no
        // segment is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because executeBindings tests against 0x3, which covers
                // both this flag and the segmentData flag.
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
        // 109 is the id setVariable maps to segmentData. Other ids are rejected with false.
        if (109 == variableId) {
            setSegmentData((valnevik.com.avia.model.booking.seats.SegmentData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSegmentData(@Nullable valnevik.com.avia.model.booking.seats.SegmentData segmentData) {
        // There is no equality check, so setting the same object again still dirties the row and
        // schedules a rebind.
        this.mSegmentData = segmentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed together, so a setSegmentData during the rest of this pass
        // sets a new flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String segmentDataDepartureIata = null;
        java.lang.String segmentDataArrivalIata = null;
        java.lang.String segmentDataOperatingAirline = null;
        java.lang.String segmentDataFlightNumber = null;
        java.lang.String segmentDataSelectedSeats = null;
        java.lang.String mboundView1AndroidStringFlightFmt = null;
        java.lang.String mboundView2AndroidStringFlightNumberFmt = null;
        java.lang.String mboundView3AndroidStringRowsSegmentSeatsFmt = null;
        valnevik.com.avia.model.booking.seats.SegmentData segmentData = mSegmentData;

        // Example: flag 0x1 from setSegmentData and flag 0x2 from invalidateAll each give a
        // non-zero result with 0x3, so all three lines are rebuilt. Flags of 0 leave the old text
        // in place.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null segmentData all five values stay null, yet the three formats still run
                // with null arguments. The arguments are passed in pairs: departure then arrival,
                // and airline then flight number.
                if (segmentData != null) {
                    // read segmentData.departureIata
                    segmentDataDepartureIata = segmentData.getDepartureIata();
                    // read segmentData.arrivalIata
                    segmentDataArrivalIata = segmentData.getArrivalIata();
                    // read segmentData.operatingAirline
                    segmentDataOperatingAirline = segmentData.getOperatingAirline();
                    // read segmentData.flightNumber
                    segmentDataFlightNumber = segmentData.getFlightNumber();
                    // read segmentData.selectedSeats
                    segmentDataSelectedSeats = segmentData.getSelectedSeats();
                }


                // read @string/flight_fmt
                mboundView1AndroidStringFlightFmt = mboundView1.getResources().getString(R.string.flight_fmt, segmentDataDepartureIata, segmentDataArrivalIata);
                // read @string/flight_number_fmt
                mboundView2AndroidStringFlightNumberFmt = mboundView2.getResources().getString(R.string.flight_number_fmt, segmentDataOperatingAirline, segmentDataFlightNumber);
                // read @string/rows_segment_seats_fmt
                mboundView3AndroidStringRowsSegmentSeatsFmt = mboundView3.getResources().getString(R.string.rows_segment_seats_fmt, segmentDataSelectedSeats);
        }
        // Uses the same mask as the block above, so the views are written only when their strings
        // were just built.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringFlightFmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringFlightNumberFmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringRowsSegmentSeatsFmt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): segmentData
        flag 1 (0x2L): null
    flag mapping end*/
}
