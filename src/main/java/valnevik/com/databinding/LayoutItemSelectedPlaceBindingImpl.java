/*
 * Renders a selected-seat row. setPassengerNumber and setSeatDetail each store a value, set a
 * dirty bit and schedule a rebind. executeBindings then refreshes the passenger label when the
 * number changed, and the seat label and price when the RowDetail changed. The root, the passenger
 * label and the two seat texts come from layout tags, while notSelectedLabel is located by its id
 * and left unbound.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class LayoutItemSelectedPlaceBindingImpl extends LayoutItemSelectedPlaceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // notSelectedLabel takes slot 4, after the root and the three expression-bound text views
        // in slots 0 to 3, which gives the 5 slots requested from mapBindings.
        sViewsWithIds.put(R.id.not_selected_label, 4);
    }
    /**
     * Bits: 0x1 passengerNumber, 0x2 seatDetail, 0x4 full refresh; all ones at start, reset to 0x4
     * by the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public LayoutItemSelectedPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutItemSelectedPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.seatLabel.setTag(null);
        this.seatPrice.setTag(null);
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
        // Id 37 routes to the passenger number and 48 to the seat detail; other ids return false,
        // and a value of the wrong type throws ClassCastException.
        if (37 == variableId) {
            setPassengerNumber((java.lang.Integer) variable);
        }
        else if (48 == variableId) {
            setSeatDetail((valnevik.com.avia.model.booking.seats.RowDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassengerNumber(@Nullable java.lang.Integer PassengerNumber) {
        this.mPassengerNumber = PassengerNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setSeatDetail(@Nullable valnevik.com.avia.model.booking.seats.RowDetail SeatDetail) {
        this.mSeatDetail = SeatDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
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
        java.lang.Integer passengerNumber = mPassengerNumber;
        valnevik.com.avia.model.booking.seats.RowDetail seatDetail = mSeatDetail;
        java.lang.String seatLabelAndroidStringPriceForOneSeatSeatPriceSeatPrice = null;
        java.lang.String passengerLabelAndroidStringPassengerNoFmtPassengerNumber = null;
        java.lang.String seatDetailSeatPrice = null;
        java.lang.String seatDetailSeatLabel = null;

        // Mask 0x5 covers a passenger change or a full refresh. For example, setSeatDetail alone
        // leaves flags 0x2, 0x2 & 0x5 is 0, and the passenger label is not reformatted.
        if ((dirtyFlags & 0x5L) != 0) {


                // read context.getString(R.string.passenger_no_fmt, passengerNumber)
                passengerLabelAndroidStringPassengerNoFmtPassengerNumber = mboundView1.getResources().getString(R.string.passenger_no_fmt, passengerNumber);
        }
        // Mask 0x6 covers a seat change or a full refresh; the label and the price text are always
        // recomputed together.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null seatDetail the label text becomes null, while the price line is still
                // formatted with a null argument.
                if (seatDetail != null) {
                    // read seatDetail.seatPrice
                    seatDetailSeatPrice = seatDetail.getSeatPrice();
                    // read seatDetail.seatLabel
                    seatDetailSeatLabel = seatDetail.getSeatLabel();
                }


                // read context.getString(R.string.price_for_one_seat, seatDetail.seatPrice)
                seatLabelAndroidStringPriceForOneSeatSeatPriceSeatPrice = seatPrice.getResources().getString(R.string.price_for_one_seat, seatDetailSeatPrice);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, passengerLabelAndroidStringPassengerNoFmtPassengerNumber);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatLabel, seatDetailSeatLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatPrice, seatLabelAndroidStringPriceForOneSeatSeatPriceSeatPrice);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): passengerNumber
        flag 1 (0x2L): seatDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
