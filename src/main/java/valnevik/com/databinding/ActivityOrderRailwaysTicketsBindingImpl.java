/*
 * Binds the railway ticket order layout. sViewsWithIds assigns six ids to slots 1 to 6, and
 * mapBindings walks the root into a seven-slot array with the coordinator at slot 0. The
 * constructor casts those slots into the parent, releases the root's tag, records itself on the
 * root and marks one rebind. executeBindings has nothing to evaluate and just clears the dirty
 * mask.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class ActivityOrderRailwaysTicketsBindingImpl extends ActivityOrderRailwaysTicketsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.guide_view, 2);
        sViewsWithIds.put(R.id.guide_text, 3);
        sViewsWithIds.put(R.id.order_items_view, 4);
        sViewsWithIds.put(R.id.book_button, 5);
        sViewsWithIds.put(R.id.toolbar_shadow, 6);
    }

    public ActivityOrderRailwaysTicketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityOrderRailwaysTicketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // guide_view sits at slot 2 and guide_text at slot 3, but the parent expects guideText
        // before guideView, so the casts swap them. Changing either slot number means updating the
        // matching cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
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
            // The check runs under the same lock that invalidateAll and executeBindings write
            // under, so a rebind request made on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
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
