/*
 * Binds one promo-code row from two variables. The code becomes the radio button's text, the
 * amount is formatted into the currency string for the second text view, and selected sets the
 * checked state. Each setter stores its value, sets its bit and asks for a rebind. executeBindings
 * then takes the bits and updates only the views whose masks match, so changing selected alone
 * never rewrites the texts. The all-ones start value of mDirtyFlags is replaced by 0x4 when the
 * constructor calls invalidateAll.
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
 * Binding of layout_item_radio_promocode.xml: slot 0 is the root, the radio button (slot 1, the
 * code) and the amount (slot 2) are found by tag. promocode is flag 0x1, selected 0x2; 0x4 forces
 * a full rebind.
 */
public class LayoutItemRadioPromocodeBindingImpl extends LayoutItemRadioPromocodeBinding {

    /**
     * Both tables are null because no layout is included and no view is looked up by id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public LayoutItemRadioPromocodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutItemRadioPromocodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            );
        // Clears the tags on the bound views once mapBindings has found them.
        this.promocodeView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x4 alone falls inside both masks, 0x5 and 0x6, so
                // the next pass refreshes the two texts and the checked state.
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
        // A value for 112 must be a non-null Boolean, because it is unboxed. An unknown id leaves
        // both variables untouched and returns false.
        if (111 == variableId) {
            setPromocode((valnevik.com.cabinet.model.HistoryData) variable);
        }
        else if (112 == variableId) {
            setSelected(((java.lang.Boolean) variable).booleanValue());
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPromocode(@Nullable valnevik.com.cabinet.model.HistoryData promocode) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also reads the new value.
        this.mPromocode = promocode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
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
            // Reading and clearing the flags in one locked step matters: a setter that runs during
            // the pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promocodePromocode = null;
        java.lang.String promocodeAmount = null;
        java.lang.String mboundView2AndroidStringCurrencyPriceFmt = null;
        valnevik.com.cabinet.model.HistoryData promocode = mPromocode;
        boolean selected = mSelected;

        // 0x5 means promocode or full rebind. Example: after only setSelected the flags are 0x2,
        // 0x2 & 0x5 is 0, and both texts keep their old values.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null promocode both strings stay null, but the amount text is still built
                // from the format string with a null amount.
                if (promocode != null) {
                    // read promocode.promocode
                    promocodePromocode = promocode.getPromocode();
                    // read promocode.amount
                    promocodeAmount = promocode.getAmount();
                }


                // read @string/currency_price_fmt
                mboundView2AndroidStringCurrencyPriceFmt = mboundView2.getResources().getString(R.string.currency_price_fmt, valnevik.com.util.StringUtil.splitAndReturnPrice(promocodeAmount));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringCurrencyPriceFmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promocodeView, promocodePromocode);
        }
        // 0x6 means selected or full rebind. After only setPromocode the flags are 0x1, so the
        // checked state is not reset.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.promocodeView, selected);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promocode
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
