/*
 * Creates the corporate finances binding from an inflated layout with eight view slots and manages
 * a single dirty flag for rebinding. The public constructor maps ids to slots with mapBindings.
 * The array constructor casts each slot for the parent, clears the coordinator's tag, tags the
 * root and invalidates. Afterwards the flag moves between 1 from invalidateAll and 0 from
 * executeBindings. hasPendingBindings reports true for any nonzero value, including the all-ones
 * value the field starts with.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityCorporateFinancesBindingImpl extends ActivityCorporateFinancesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        // The four containers take slots 3 to 6 in a fixed order: bonus account at 3, personal
        // account at 4, credit orders at 5 and transaction history at 6.
        sViewsWithIds.put(R.id.bonus_account_container, 3);
        sViewsWithIds.put(R.id.personal_account_container, 4);
        sViewsWithIds.put(R.id.credit_orders_container, 5);
        sViewsWithIds.put(R.id.transaction_history_container, 6);
        sViewsWithIds.put(R.id.toolbar_shadow, 7);
    }

    public ActivityCorporateFinancesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven ids are mapped to slots 1 to 7, plus slot 0 for the root, which gives 8 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityCorporateFinancesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order rather than slot order. For
        // example, creditOrdersContainer receives bindings[5] and personalAccountContainer
        // receives bindings[4], matching credit_orders_container at 5 and
        // personal_account_container at 4 in sViewsWithIds.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (Toolbar) bindings[2]
            , (FrameLayout) bindings[7]
            , (LinearLayout) bindings[6]
            );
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
