/*
 * Binds the sort section layout by mapping its seven id-bearing views plus the root into an
 * eight-slot array and feeding them to the parent constructor. No variables are declared, so the
 * single dirty bit only signals that an initial pass is pending, and executeBindings clears it
 * without touching any view.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.widgets.expansionpanel.ExpansionHeader;
import valnevik.com.widgets.expansionpanel.ExpansionLayout;

import com.valnevik.R;

public class LayoutItemSortSectionBindingImpl extends LayoutItemSortSectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the seven ids fill slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.section_label, 3);
        sViewsWithIds.put(R.id.header_indicator, 4);
        sViewsWithIds.put(R.id.expansion_layout, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.sort_items_list, 7);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutItemSortSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutItemSortSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into parameter order: container 6, expansion layout 5, header container
        // 1, indicator 4, header layout 2, label 3, list 7.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (ExpansionLayout) bindings[5]
            , (ExpansionHeader) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared first; setRootTag then associates the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so pending state is set before any caller queries it.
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
        // Nothing is bound here, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
