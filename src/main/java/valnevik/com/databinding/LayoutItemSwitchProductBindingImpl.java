/*
 * Binds the product card layout, whose root is a MaterialCardView kept in its own field. Six
 * id-mapped views plus the root fill a seven-slot array, which is reordered into the parent's
 * constructor parameters. No variables exist, so dirty tracking only marks the initial pass.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.SwitchView;

import com.valnevik.R;
import com.google.android.material.card.MaterialCardView;

public class LayoutItemSwitchProductBindingImpl extends LayoutItemSwitchProductBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The six ids fill slots 1 to 6, and the root card keeps slot 0.
        sViewsWithIds.put(R.id.product_info, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.info_icon, 3);
        sViewsWithIds.put(R.id.price_label, 4);
        sViewsWithIds.put(R.id.description_container, 5);
        sViewsWithIds.put(R.id.switcher, 6);
    }
    // views
    @NonNull
    public final MaterialCardView mboundView0;

    public LayoutItemSwitchProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root card plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutItemSwitchProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order to parameter order: description 5, icon 3, price 4, info block 1, switch 6,
        // title 2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (SwitchView) bindings[6]
            , (TextView) bindings[2]
            );
        // The root is cast to MaterialCardView, so a layout with a different root type fails here
        // with a ClassCastException.
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings is true until the first pass.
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
        // Executing only resets the flags; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
