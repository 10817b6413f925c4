/*
 * Fills a fare offer section heading from a FareOffer: its formatted total price goes into
 * fareOfferPriceView and its service class label into the text view in slot 1. setFareOffer, or
 * setVariable with id 20, stores the offer and raises dirty bit 0x1. invalidateAll raises bit 0x2.
 * executeBindings reads the offer and writes both texts whenever either bit is set.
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
 * Binds the class (name and service class) and the price of the fare offer heading its section.
 */
public class LayoutItemFareOfferSectionBindingImpl extends LayoutItemFareOfferSectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings locates all three slots from the layout's binding tags
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutItemFareOfferSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutItemFareOfferSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.fareOfferPriceView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, kept apart from the fareOffer bit 0x1; both
                // pass the 0x3 mask in executeBindings.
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
        // Any other id returns false, telling the caller the variable was not accepted.
        if (20 == variableId) {
            setFareOffer((valnevik.com.railways.model.search.FareOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFareOffer(@Nullable valnevik.com.railways.model.search.FareOffer FareOffer) {
        this.mFareOffer = FareOffer;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so an earlier full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 20 are told before the rebind is requested.
        notifyPropertyChanged(20);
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
            // Flags are copied and cleared under the lock, so a setFareOffer during binding sets a
            // fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The offer is read once into a local; if it is null, both strings stay null and the views
        // are given null text.
        valnevik.com.railways.model.search.FareOffer fareOffer = mFareOffer;
        java.lang.String text1 = null;
        java.lang.String fareOfferServiceClassLabel = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so both texts
        // are bound; after setFareOffer alone they are 0x1 and pass too.
        if ((dirtyFlags & 0x3L) != 0) {
                if (fareOffer != null) {
                    // read fareOffer.getTotalPriceFmt()
                    text1 = fareOffer.getTotalPriceFmt();
                    // read fareOffer.getServiceClassLabel()
                    fareOfferServiceClassLabel = fareOffer.getServiceClassLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fareOfferPriceView, text1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fareOfferServiceClassLabel);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fareOffer
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
