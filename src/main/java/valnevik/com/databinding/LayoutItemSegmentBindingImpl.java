/*
 * Renders a SegmentData into a seat-segment row. setSegmentData stores the object, sets flag 0x1
 * and schedules a rebind, and executeBindings then reads the airline, flight number, cities and
 * selected seats to set three text views. The id-bearing views fill slots 4 to 6, while slots 0 to
 * 3 are the root and three text views that mapBindings finds without ids. The setters and
 * executeBindings share the dirty flags under the instance lock.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class LayoutItemSegmentBindingImpl extends LayoutItemSegmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 4 because 0 to 3 hold the root and the expression-bound text views; the 7
        // slots requested from mapBindings cover 0 through 6.
        sViewsWithIds.put(R.id.segment_button, 4);
        sViewsWithIds.put(R.id.selected_seats_container, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    /**
     * Bit 0x1 marks a new SegmentData and bit 0x2 a full refresh; the initial all-ones value keeps
     * hasPendingBindings true until the constructor sets 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public LayoutItemSegmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutItemSegmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 53 is accepted and routed through setSegmentData; any other id returns
        // false, and a value of another type throws ClassCastException.
        if (53 == variableId) {
            setSegmentData((valnevik.com.avia.model.booking.seats.SegmentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSegmentData(@Nullable valnevik.com.avia.model.booking.seats.SegmentData SegmentData) {
        this.mSegmentData = SegmentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 53 that setVariable accepts, then schedules
        // executeBindings instead of updating views at once.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running meanwhile sets its bit
        // on the fresh zero and is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        valnevik.com.avia.model.booking.seats.SegmentData segmentData = mSegmentData;
        java.lang.String segmentDataOperatingAirline = null;
        java.lang.String segmentDataArrivalCity = null;
        java.lang.String segmentDataSelectedSeats = null;
        java.lang.String segmentDataFlightNumber = null;
        java.lang.String segmentDataDepartureCity = null;
        java.lang.String flightLabelAndroidStringFlightNumberFmtSegmentDataOperatingAirlineSegmentDataFlightNumber = null;
        java.lang.String directionLabelAndroidStringDepartArrivalFmtSegmentDataDepartureCitySegmentDataArrivalCity = null;

        // Mask 0x3 fires for a data change (0x1) or a full refresh (0x2); for example, flags 0x2
        // after construction still recompute all three texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null segmentData the five strings stay null, yet both format strings are
                // still built with null arguments and applied.
                if (segmentData != null) {
                    // read segmentData.operatingAirline
                    segmentDataOperatingAirline = segmentData.getOperatingAirline();
                    // read segmentData.arrivalCity
                    segmentDataArrivalCity = segmentData.getArrivalCity();
                    // read segmentData.selectedSeats
                    segmentDataSelectedSeats = segmentData.getSelectedSeats();
                    // read segmentData.flightNumber
                    segmentDataFlightNumber = segmentData.getFlightNumber();
                    // read segmentData.departureCity
                    segmentDataDepartureCity = segmentData.getDepartureCity();
                }


                // read context.getString(R.string.flight_number_fmt, segmentData.operatingAirline, segmentData.flightNumber)
                flightLabelAndroidStringFlightNumberFmtSegmentDataOperatingAirlineSegmentDataFlightNumber = mboundView1.getResources().getString(R.string.flight_number_fmt, segmentDataOperatingAirline, segmentDataFlightNumber);
                // read context.getString(R.string.depart_arrival_fmt, segmentData.departureCity, segmentData.arrivalCity)
                directionLabelAndroidStringDepartArrivalFmtSegmentDataDepartureCitySegmentDataArrivalCity = mboundView2.getResources().getString(R.string.depart_arrival_fmt, segmentDataDepartureCity, segmentDataArrivalCity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, flightLabelAndroidStringFlightNumberFmtSegmentDataOperatingAirlineSegmentDataFlightNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, directionLabelAndroidStringDepartArrivalFmtSegmentDataDepartureCitySegmentDataArrivalCity);
            // selectedSeats is shown unformatted, so a null segmentData leaves this view with null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, segmentDataSelectedSeats);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): segmentData
        flag 1 (0x2L): null
    flag mapping end*/
}
