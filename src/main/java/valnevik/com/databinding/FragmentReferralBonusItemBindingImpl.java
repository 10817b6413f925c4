/*
 * Concrete binding for the referral-bonus item. Five ids map to slots 1 to 5 and the root shimmer
 * container takes slot 0. As nothing is bound to data, the dirty flag only tracks whether a pass
 * is owed, and a pass just clears it.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class FragmentReferralBonusItemBindingImpl extends FragmentReferralBonusItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // bonuses_container at slot 3 and bonus_view at slot 4 are distinct entries, so two
        // different views fill them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.type_view, 2);
        sViewsWithIds.put(R.id.bonuses_container, 3);
        sViewsWithIds.put(R.id.bonus_view, 4);
        sViewsWithIds.put(R.id.use_button, 5);
    }

    public FragmentReferralBonusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentReferralBonusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order; for example, bonusView is slot 4 and
        // the shimmer root slot 0. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            );
        // shimmerLayout is slot 0, the root, so this clears the root's tag.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock so a concurrent executeBindings cannot be half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, because no expression reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work a pass does is mark the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
