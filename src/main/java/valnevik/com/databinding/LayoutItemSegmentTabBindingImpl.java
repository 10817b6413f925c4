/*
 * Renders a segment tab. setIsSelected and setSegmentData each store their value, set their own
 * dirty bit and schedule a rebind, and executeBindings then updates only the views whose inputs
 * changed. SegmentData feeds the direction text built from the departure and arrival IATA values,
 * the airline and flight-number text, and the root's tag, while the selection flag picks one of
 * two background drawables. Every view is found by mapBindings from layout tags, because
 * sViewsWithIds is null.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class LayoutItemSegmentTabBindingImpl extends LayoutItemSegmentTabBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 isSelected, 0x2 segmentData, 0x4 full refresh; all ones at start, so work stays
     * pending until the constructor sets 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutItemSegmentTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutItemSegmentTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Both labels are expression-bound, so their tags are cleared like the root's before
        // setRootTag attaches this binding.
        this.directionLabel.setTag(null);
        this.flightLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (23 == variableId) {
            // Id 23 sets the flag and 53 the segment; unboxing a null or non-Boolean value for id
            // 23 throws.
            setIsSelected((boolean) variable);
        }
        else if (53 == variableId) {
            setSegmentData((valnevik.com.avia.model.booking.seats.SegmentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSegmentData(@Nullable valnevik.com.avia.model.booking.seats.SegmentData SegmentData) {
        this.mSegmentData = SegmentData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String segmentDataDepartureIata = null;
        java.lang.String segmentDataOperatingAirline = null;
        // Reads the fields once, outside the lock, so this pass works from one snapshot; a setter
        // running meanwhile leaves its bit set, which triggers another pass.
        boolean isSelected = mIsSelected;
        java.lang.String segmentDataFlightNumber = null;
        java.lang.String segmentDataArrivalIata = null;
        valnevik.com.avia.model.booking.seats.SegmentData segmentData = mSegmentData;
        java.lang.String flightLabelAndroidStringFlightNumberFmtSegmentDataOperatingAirlineSegmentDataFlightNumber = null;
        android.graphics.drawable.Drawable rootLayoutAndroidIsSelectedRootLayoutAndroidDrawableSelectedSegmentTabBgRootLayoutAndroidDrawableSegmentTabBgJavaLangObjectNull = null;
        java.lang.String directionLabelAndroidStringDepartArrivalFmtSegmentDataDepartureIataSegmentDataArrivalIata = null;

        // Mask 0x6 covers a new segment (0x2) or a full refresh (0x4). For example, after only
        // setIsSelected the flags are 0x1, 0x1 & 0x6 is 0, and the labels and tag are left
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                if (segmentData != null) {
                    // read segmentData.departureIata
                    segmentDataDepartureIata = segmentData.getDepartureIata();
                    // read segmentData.operatingAirline
                    segmentDataOperatingAirline = segmentData.getOperatingAirline();
                    // read segmentData.flightNumber
                    segmentDataFlightNumber = segmentData.getFlightNumber();
                    // read segmentData.arrivalIata
                    segmentDataArrivalIata = segmentData.getArrivalIata();
                }


                // read context.getString(R.string.flight_number_fmt, segmentData.operatingAirline, segmentData.flightNumber)
                flightLabelAndroidStringFlightNumberFmtSegmentDataOperatingAirlineSegmentDataFlightNumber = flightLabel.getResources().getString(R.string.flight_number_fmt, segmentDataOperatingAirline, segmentDataFlightNumber);
                // read context.getString(R.string.depart_arrival_fmt, segmentData.departureIata, segmentData.arrivalIata)
                directionLabelAndroidStringDepartArrivalFmtSegmentDataDepartureIataSegmentDataArrivalIata = directionLabel.getResources().getString(R.string.depart_arrival_fmt, segmentDataDepartureIata, segmentDataArrivalIata);
        }
        // Mask 0x5 covers the selection bit or a full refresh; with flags 0x2 from setSegmentData
        // alone, 0x2 & 0x5 is 0 and the background is kept.
        if ((dirtyFlags & 0x5L) != 0) {

            // true loads selected_segment_tab_bg and false loads segment_tab_bg, both through
            // AppCompatResources with the root's context.
            if((isSelected) ? true : false) {
                rootLayoutAndroidIsSelectedRootLayoutAndroidDrawableSelectedSegmentTabBgRootLayoutAndroidDrawableSegmentTabBgJavaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.selected_segment_tab_bg);
            } else {
                rootLayoutAndroidIsSelectedRootLayoutAndroidDrawableSelectedSegmentTabBgRootLayoutAndroidDrawableSegmentTabBgJavaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.segment_tab_bg);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directionLabel, directionLabelAndroidStringDepartArrivalFmtSegmentDataDepartureIataSegmentDataArrivalIata);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightLabel, flightLabelAndroidStringFlightNumberFmtSegmentDataOperatingAirlineSegmentDataFlightNumber);
            // Stores the flight number as the root view's tag, so code holding the view can tell
            // which segment the tab shows; the tag becomes null when segmentData is null.
            this.mboundView0.setTag(segmentDataFlightNumber);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Depends only on the 0x5 mask, so a full refresh applies both the text group and the
            // background in one pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, rootLayoutAndroidIsSelectedRootLayoutAndroidDrawableSelectedSegmentTabBgRootLayoutAndroidDrawableSegmentTabBgJavaLangObjectNull);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): segmentData
        flag 2 (0x4L): null
    flag mapping end*/
}
