/*
 * Binds one fare family row. setData stores a FareFamilyData, sets dirty bit 0x1 and schedules a
 * rebind, and invalidateAll replaces the bits with 0x2 and does the same. executeBindings later
 * takes and clears the bits under the lock. If either bit is set, it writes the name into
 * fareName, formats the price with the price_for_one_seat string into farePrice, and passes the
 * metadata's price difference to the priceDifference adapter. The other views handed to the
 * superclass receive no data here.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class LayoutItemFareFamilyBindingImpl extends LayoutItemFareFamilyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id, not by binding tag, each mapped to its slot in the bindings
        // array (3 to 13); slots 0 to 2 are the tagged views that receive data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.optimal_view, 3);
        sViewsWithIds.put(R.id.header_container, 4);
        sViewsWithIds.put(R.id.header_layout, 5);
        sViewsWithIds.put(R.id.fare_radio_button, 6);
        sViewsWithIds.put(R.id.fare_conditions_view, 7);
        sViewsWithIds.put(R.id.header_indicator, 8);
        sViewsWithIds.put(R.id.discount_view, 9);
        sViewsWithIds.put(R.id.discount_label, 10);
        sViewsWithIds.put(R.id.expansion_layout, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.family_types_container, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutItemFareFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indices 0 through 13, one per view this class references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LayoutItemFareFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, or a field would hold the wrong
        // view; 0 local observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (valnevik.com.widgets.expansionpanel.ExpansionLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (valnevik.com.widgets.expansionpanel.ExpansionHeader) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.fareName.setTag(null);
        this.farePrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones and replaces that with 0x2,
        // so the first executeBindings pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x2 is inside the 0x3 mask executeBindings checks, so
                // a pending data bit loses nothing.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setData also reports through notifyPropertyChanged is accepted; any
        // other id returns false.
        if (12 == variableId) {
            setData((valnevik.com.avia.model.booking.farefamilies.FareFamilyData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable valnevik.com.avia.model.booking.farefamilies.FareFamilyData Data) {
        this.mData = Data;
        synchronized(this) {
            // The lock pairs with the take-and-clear in executeBindings, so a bit set during a
            // running pass survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            // Snapshot and reset in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataMetaDataPriceDifference = 0;
        valnevik.com.avia.model.search.FareFamilyMetaData dataMetaData = null;
        java.lang.String stringValueOfDataMetaDataPrice = null;
        java.lang.String javaLangStringR1Farepriceforoneseat2131689480 = null;
        java.lang.String dataMetaDataPrice = null;
        java.lang.String dataName = null;
        valnevik.com.avia.model.booking.farefamilies.FareFamilyData Data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the name stays null, null is passed as the price format argument
                // and the price difference stays 0, so the views are still rewritten.
                if (Data != null) {
                    // read data.metaData
                    dataMetaData = Data.getMetaData();
                    // read data.name
                    dataName = Data.getName();
                    // read data.price
                    dataMetaDataPrice = Data.getPrice();
                }


                if (dataMetaData != null) {
                    // read data.metaData.priceDifference
                    dataMetaDataPriceDifference = dataMetaData.getPriceDifference();
                }


                // read data.price
                stringValueOfDataMetaDataPrice = dataMetaDataPrice;




                // read @string/price_for_one_seat
                javaLangStringR1Farepriceforoneseat2131689480 = farePrice.getResources().getString(R.string.price_for_one_seat, stringValueOfDataMetaDataPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fareName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.farePrice, javaLangStringR1Farepriceforoneseat2131689480);
            valnevik.com.util.BindingAdaptersKt.priceDifference(this.farePrice, dataMetaDataPriceDifference);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
