/*
 * Binds the referral details layout, whose root is a CoordinatorLayout in slot 0. mapBindings
 * fills a twelve-slot array from the id table, and the constructor casts every slot into the
 * superclass fields, including the toolbar, shimmer container and toolbar shadow. The
 * coordinator's tag is then cleared, the root is tagged with this binding and the flags are marked
 * dirty. Afterwards only the dirty flag changes: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, each under this object's lock.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class ActivityReferralDetailsBindingImpl extends ActivityReferralDetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.shimmer_layout, 2);
        sViewsWithIds.put(R.id.ref_view, 3);
        sViewsWithIds.put(R.id.no_bonuses_label, 4);
        sViewsWithIds.put(R.id.bonus_amount_container, 5);
        sViewsWithIds.put(R.id.bonus_amount, 6);
        sViewsWithIds.put(R.id.referral_code_view, 7);
        sViewsWithIds.put(R.id.ref_code_container, 8);
        sViewsWithIds.put(R.id.share_code_container, 9);
        sViewsWithIds.put(R.id.transaction_history_btn, 10);
        sViewsWithIds.put(R.id.toolbar_shadow, 11);
    }

    public ActivityReferralDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: eleven mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityReferralDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order: 6, 5, 0, 4, 8, 3, 7, 9, 2, 1, 11, 10. Each index
        // must match the position the constructor argument takes, and each cast must match the
        // layout's view class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        // coordinator is the root from slot 0, so this clears the root's tag before setRootTag
        // stores the binding there.
        this.coordinator.setTag(null);
        setRootTag(root);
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
