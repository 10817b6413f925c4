/*
 * Binds a BonusType to a bonus-account row: three TextViews show the amount, the fees count and
 * the service fee, and a fourth title view is only held. setBonus stores the model, raises dirty
 * flag 0x1 and requests a rebind, while invalidateAll raises 0x2. executeBindings consumes both
 * bits in one pass and writes all three texts whenever either bit is set. mDirtyFlags is read and
 * written only inside synchronized(this) blocks, so the setter and the binding pass never see a
 * half-updated flag word.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutItemBonusAccountBindingImpl extends LayoutItemBonusAccountBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title is found by its resource id, at slot 4. Slots 1 to 3 are the views with
        // binding expressions, which mapBindings locates by their binding tags, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bonus_account_title, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutItemBonusAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the size of the bindings array: the root plus four TextViews, matching
        // the highest index 4 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutItemBonusAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indices must line up with the superclass constructor's parameter order. The
        // setTag(null) calls that follow clear the binding tags that mapBindings used to find
        // views 0 to 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.amountView.setTag(null);
        this.bonusesView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceFeeView.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones initial value of
        // mDirtyFlags with just 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls before the next frame collapse into one pass.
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
        // 3 is the same id that setBonus reports through notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable is not part of this layout.
        if (3 == variableId) {
            setBonus((valnevik.com.cabinet.model.corporate.BonusType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBonus(@Nullable valnevik.com.cabinet.model.corporate.BonusType Bonus) {
        this.mBonus = Bonus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so a field change never
     * asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under one lock, so a setBonus arriving during this pass
        // raises a fresh bit and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer bonusFeesCount = null;
        java.lang.String bonusTypeFeesCountString = null;
        java.lang.String bonusTypeAmountString = null;
        valnevik.com.cabinet.model.corporate.BonusType bonus = mBonus;
        java.lang.String bonusTypeServiceFeeAmountString = null;
        java.lang.Integer bonusServiceFeeAmount = null;
        java.lang.Integer bonusAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bonus leaves all three values null. safeUnbox turns the null amount into
                // 0, so amountView reads "0", and the two format calls still run with a null
                // argument. For example, an amount of 1500 becomes "1500".
                if (bonus != null) {
                    // read bonus.feesCount
                    bonusFeesCount = bonus.getFeesCount();
                    // read bonus.amount
                    bonusAmount = bonus.getAmount();
                    // read bonus.serviceFeeAmount
                    bonusServiceFeeAmount = bonus.getServiceFeeAmount();
                }


                // read @string/integer_kzt_fmt
                bonusTypeFeesCountString = bonusesView.getResources().getString(R.string.integer_kzt_fmt, bonusFeesCount);
            // read String.valueOf(bonus.amount)
            bonusTypeAmountString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(bonusAmount));
                // read @string/integer_kzt_fmt
                bonusTypeServiceFeeAmountString = serviceFeeView.getResources().getString(R.string.integer_kzt_fmt, bonusServiceFeeAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, bonusTypeAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusesView, bonusTypeFeesCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceFeeView, bonusTypeServiceFeeAmountString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bonus
        flag 1 (0x2L): null
    flag mapping end*/
}
