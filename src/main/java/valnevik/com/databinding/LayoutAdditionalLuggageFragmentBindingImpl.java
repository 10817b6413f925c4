/*
 * Shows or hides parts of the additional-luggage layout from two Integer variables:
 * checkedItemIndex picks which of three image views is visible, and luggageCount decides whether
 * the one- and two-luggage rows and two plain views show. setVariable stores a value, sets bit 0x1
 * or 0x2 and requests a rebind; executeBindings snapshots the bits, recomputes only the groups
 * whose bits, or 0x4, are set and applies the visibilities. Bits from 0x8 up are set only on the
 * local copy to record which branch of each condition was taken.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutAdditionalLuggageFragmentBindingImpl extends LayoutAdditionalLuggageFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These six views have ids but no expressions; mapBindings puts them in slots 8 to 13,
        // beyond slots 0 to 7 used by the root and the bound views.
        sViewsWithIds.put(R.id.no_luggage_container, 8);
        sViewsWithIds.put(R.id.one_additional_luggage_label, 9);
        sViewsWithIds.put(R.id.one_additional_luggage_view, 10);
        sViewsWithIds.put(R.id.two_additional_luggage_label, 11);
        sViewsWithIds.put(R.id.two_additional_luggage_view, 12);
        sViewsWithIds.put(R.id.additional_luggage_info, 13);
    }
    /**
     * All bits are set at first so hasPendingBindings is true; the constructor's invalidateAll
     * then replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.view.View mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView4;
    @NonNull
    public final android.view.View mboundView5;
    @NonNull
    public final android.widget.ImageView mboundView7;

    public LayoutAdditionalLuggageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 to 7 for the root and the views with expressions, 8 to 13 for the id-only
        // views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LayoutAdditionalLuggageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order; slot 3 becomes oneLuggageContainer
        // and slot 6 twoLuggageContainer.
        super(bindingComponent, root, 0
            , (valnevik.com.widgets.common.TypefaceTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (valnevik.com.widgets.common.TypefaceTextView) bindings[9]
            , (valnevik.com.widgets.common.TypefaceTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (valnevik.com.widgets.common.TypefaceTextView) bindings[11]
            , (valnevik.com.widgets.common.TypefaceTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // The two containers carry visibility expressions too, so their tags are cleared like the
        // other bound views.
        this.oneLuggageContainer.setTag(null);
        this.twoLuggageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unlike the action bar binding, values are stored here directly with no property
        // notification, and requestRebind runs only when an id matched.
        if (106 == variableId) {
            this.mCheckedItemIndex = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        }
        else if (114 == variableId) {
            this.mLuggageCount = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        }
        else {
            variableSet = false;
        }
        if (variableSet) {
            requestRebind();
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // setVariable sets 0x1 or 0x2. 0x4 lies in both masks 0x5 and 0x6, so this call
                // rebinds both groups.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a field change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock so changes made during this pass stay
        // pending for the next one; the copy then gains branch bits that never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer checkedItemIndex = mCheckedItemIndex;
        java.lang.Integer luggageCount = mLuggageCount;
        // Locals keep these defaults unless their group is recomputed; the values of a skipped
        // group are never applied, because the same masks guard the setVisibility calls below.
        int checkedItemIndexIntValue = 0;
        boolean checkedItemIndexInt0 = false;
        boolean checkedItemIndexInt1 = false;
        boolean checkedItemIndexInt2 = false;
        int checkedItemIndexInt0ViewVISIBLEViewGONE = 0;
        int checkedItemIndexInt1ViewVISIBLEViewGONE = 0;
        int checkedItemIndexInt2ViewVISIBLEViewGONE = 0;
        int luggageCountIntValue = 0;
        boolean luggageCountIntNot2 = false;
        boolean luggageCountInt1 = false;
        boolean luggageCountInt2 = false;
        boolean luggageCountInt1OrInt2 = true;
        int luggageCountIntNot2ViewGONEViewVISIBLE = 0;
        int luggageCountInt1OrInt2ViewVISIBLEViewGONE = 0;

        // Recomputed only when bit 0x1 or 0x4 is set; safeUnbox turns null into 0, so a null index
        // makes mboundView1 visible.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read checkedItemIndex.intValue()
                    checkedItemIndexIntValue = ViewDataBinding.safeUnbox(checkedItemIndex);
                    // read checkedItemIndex.intValue() == 0
                    checkedItemIndexInt0 = (checkedItemIndexIntValue) == (0);
                    // read checkedItemIndex.intValue() == 2
                    checkedItemIndexInt2 = (checkedItemIndexIntValue) == (2);
                    // read checkedItemIndex.intValue() == 1
                    checkedItemIndexInt1 = (checkedItemIndexIntValue) == (1);
                // The inner checks repeat the outer mask, so they always pass here; they only mark
                // in the local copy which outcome each comparison had, for example index 2 sets
                // 0x8, 0x4000 and 0x80.
                if((dirtyFlags & 0x5L) != 0) {
                    if(checkedItemIndexInt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(checkedItemIndexInt2) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(checkedItemIndexInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read checkedItemIndex.intValue() == 0 ? View.VISIBLE : View.GONE
                    checkedItemIndexInt0ViewVISIBLEViewGONE = ((checkedItemIndexInt0) ? (View.VISIBLE) : (View.GONE));
                    // read checkedItemIndex.intValue() == 2 ? View.VISIBLE : View.GONE
                    checkedItemIndexInt2ViewVISIBLEViewGONE = ((checkedItemIndexInt2) ? (View.VISIBLE) : (View.GONE));
                    // read checkedItemIndex.intValue() == 1 ? View.VISIBLE : View.GONE
                    checkedItemIndexInt1ViewVISIBLEViewGONE = ((checkedItemIndexInt1) ? (View.VISIBLE) : (View.GONE));
        }
        // For a count of 2, luggageCountIntNot2 and luggageCountInt1 are both false, so bits 0x200
        // and 0x800 are set; 0x800 is what lets the check for 2 further down run.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read luggageCount.intValue()
                    luggageCountIntValue = ViewDataBinding.safeUnbox(luggageCount);
                    // read luggageCount.intValue() != 2
                    luggageCountIntNot2 = (luggageCountIntValue) != (2);
                    // read luggageCount.intValue() == 1
                    luggageCountInt1 = (luggageCountIntValue) == (1);
                if((dirtyFlags & 0x6L) != 0) {
                    if(luggageCountIntNot2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(luggageCountInt1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read luggageCount.intValue() != 2 ? View.GONE : View.VISIBLE
                    luggageCountIntNot2ViewGONEViewVISIBLE = ((luggageCountIntNot2) ? (View.GONE) : (View.VISIBLE));
        }
        // luggageCount.intValue() == 2 is only read when luggageCount.intValue() == 1 is false
        luggageCountInt2 = ((dirtyFlags & 0x800L) != 0) && ((luggageCountIntValue) == (2));
        // With count 1, luggageCountInt1 alone gives true; with count 2, the 0x800 branch gives
        // true; any other value, including null read as 0, gives false and sets 0x20, so both
        // pairs end up hidden.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read luggageCount.intValue() == 1 ? true : luggageCount.intValue() == 2
                    luggageCountInt1OrInt2 = ((luggageCountInt1) ? (true) : (luggageCountInt2));
                if((dirtyFlags & 0x6L) != 0) {
                    if(luggageCountInt1OrInt2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read luggageCount.intValue() == 1 || luggageCount.intValue() == 2 ? View.VISIBLE : View.GONE
                    luggageCountInt1OrInt2ViewVISIBLEViewGONE = ((luggageCountInt1OrInt2) ? (View.VISIBLE) : (View.GONE));
        }
        // Exactly one of the three images is visible for index 0, 1 or 2, and none for any other
        // value; index 1, for example, shows mboundView4 and hides mboundView1 and mboundView7.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(checkedItemIndexInt0ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(checkedItemIndexInt1ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(checkedItemIndexInt2ViewVISIBLEViewGONE);
        }
        // Count 1 shows oneLuggageContainer and mboundView2 and hides the two-luggage pair; count
        // 2 shows all four, because the one-luggage pair is visible for 1 or 2 while the
        // two-luggage pair needs exactly 2.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility(luggageCountInt1OrInt2ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(luggageCountIntNot2ViewGONEViewVISIBLE);
            this.oneLuggageContainer.setVisibility(luggageCountInt1OrInt2ViewVISIBLEViewGONE);
            this.twoLuggageContainer.setVisibility(luggageCountIntNot2ViewGONEViewVISIBLE);
        }
    }
}
// dirty flag
// flag mapping
//    flag 0 (0x1L): checkedItemIndex
//    flag 1 (0x2L): luggageCount
//    flag 2 (0x4L): null
//    flag 3 (0x8L): checkedItemIndex.intValue() == 0 ? View.VISIBLE : View.GONE
//    flag 4 (0x10L): checkedItemIndex.intValue() == 0 ? View.VISIBLE : View.GONE
//    flag 5 (0x20L): luggageCount.intValue() == 1 || luggageCount.intValue() == 2 ? View.VISIBLE : View.GONE
//    flag 6 (0x40L): luggageCount.intValue() == 1 || luggageCount.intValue() == 2 ? View.VISIBLE : View.GONE
//    flag 7 (0x80L): checkedItemIndex.intValue() == 1 ? View.VISIBLE : View.GONE
//    flag 8 (0x100L): checkedItemIndex.intValue() == 1 ? View.VISIBLE : View.GONE
//    flag 9 (0x200L): luggageCount.intValue() != 2 ? View.GONE : View.VISIBLE
//    flag 10 (0x400L): luggageCount.intValue() != 2 ? View.GONE : View.VISIBLE
//    flag 11 (0x800L): luggageCount.intValue() == 1 ? true : luggageCount.intValue() == 2
//    flag 12 (0x1000L): luggageCount.intValue() == 1 ? true : luggageCount.intValue() == 2
//    flag 13 (0x2000L): checkedItemIndex.intValue() == 2 ? View.VISIBLE : View.GONE
//    flag 14 (0x4000L): checkedItemIndex.intValue() == 2 ? View.VISIBLE : View.GONE
//  flag mapping end
