/*
 * Builds the date entry holder from views that mapBindings finds by id, with the root in slot 0.
 * There are no variables or observed fields, so the binding's only state is one dirty flag, raised
 * by invalidateAll and cleared by executeBindings.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutUserDateInputBindingImpl extends LayoutUserDateInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the bindings array: item_info_parent goes to 1, label_view
        // to 2 and input_view to 3.
        sViewsWithIds.put(R.id.item_info_parent, 1);
        sViewsWithIds.put(R.id.label_view, 2);
        sViewsWithIds.put(R.id.input_view, 3);
    }

    public LayoutUserDateInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root slot plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutUserDateInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // bindings[3] from input_view becomes inputView, and the root in bindings[0] becomes
        // parentToUnderline.
        super(bindingComponent, root, 0
            , (valnevik.com.widgets.common.TypefaceEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (valnevik.com.widgets.common.TypefaceTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root's tag is cleared once mapping is done; setRootTag then stores this binding on
        // the root.
        this.parentToUnderline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reached from the constructor, so a new binding starts with flag 1 and counts as
                // having pending bindings.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist to apply, so this only resets the flag under the same lock that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
