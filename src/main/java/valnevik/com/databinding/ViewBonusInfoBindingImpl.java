/*
 * Finds the bonus block's root and five views by id and passes the five views to the superclass.
 * The root is cast to LinearLayout only to clear its tag and is not kept. No data is bound, so the
 * dirty bits only record a pending pass until executeBindings clears them.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class ViewBonusInfoBindingImpl extends ViewBonusInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bonus_shimmer, 1);
        sViewsWithIds.put(R.id.bonus_icon, 2);
        sViewsWithIds.put(R.id.bonus_title_view, 3);
        sViewsWithIds.put(R.id.bonuses_view, 4);
        sViewsWithIds.put(R.id.bonus_info_view, 5);
    }

    public ViewBonusInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, then bonus_shimmer, bonus_icon, bonus_title_view, bonuses_view
        // and bonus_info_view at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewBonusInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's alphabetical parameters, so the slots are taken in the
        // order 2, 5, 1, 3, 4 for bonusIcon, bonusInfoView, bonusShimmer, bonusTitleView and
        // bonusesView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value that the field initializer set after the superclass
                // constructor returned.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
