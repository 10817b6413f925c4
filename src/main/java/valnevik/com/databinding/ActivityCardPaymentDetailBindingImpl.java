/*
 * Builds the card payment detail binding from an inflated view tree and keeps a one-bit record of
 * whether a rebind is pending. Views are looked up once, in the public constructor, which asks
 * mapBindings for a four-slot array keyed by the ids in sViewsWithIds. The array constructor then
 * casts each slot to its view type for the parent. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock, setting it to 1 for pending and
 * clearing it to 0 when done.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

public class ActivityCardPaymentDetailBindingImpl extends ActivityCardPaymentDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cards_list, 2);
        sViewsWithIds.put(R.id.toolbar_shadow, 3);
    }

    public ActivityCardPaymentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 to 3 come from sViewsWithIds and slot 0 holds the root, so the array needs 4
        // entries. bindings[2] becomes cardsList and bindings[0] becomes the coordinator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityCardPaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[3]
            );
        // Clearing the coordinator's tag comes before setRootTag, which links this binding to the
        // root view so the binding can later be found from that view.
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
