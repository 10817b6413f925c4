/*
 * Concrete bonus-item binding. sViewsWithIds assigns eight ids to slots 1 to 8, and mapBindings
 * fills a nine-slot array whose slot 0 is the root shimmer layout. The second constructor casts
 * each slot into the parent's parameter order. Pending state lives in mDirtyFlags: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it under the same lock.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class FragmentBonusItemBindingImpl extends FragmentBonusItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indices into the bindings array. For example, use_button maps to 8 and
        // becomes bindings[8], the useButton argument.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.type_view, 2);
        sViewsWithIds.put(R.id.bonuses_container, 3);
        sViewsWithIds.put(R.id.bonus_view, 4);
        sViewsWithIds.put(R.id.available_bonus_container, 5);
        sViewsWithIds.put(R.id.state_label, 6);
        sViewsWithIds.put(R.id.available_bonus_view, 7);
        sViewsWithIds.put(R.id.use_button, 8);
    }

    public FragmentBonusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one slot for the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentBonusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and is passed as shimmerLayout, so the shimmer view and the
        // binding root are the same object.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[8]
            );
        // Because the root is shimmerLayout, its tag is cleared through that field rather than a
        // separate root field.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty, replacing the all-ones starting value, before
                // requestRebind schedules the work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock that invalidateAll and executeBindings also hold, so
            // it sees their writes.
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
            // Only resets the flags; this layout's binding writes nothing to its views.
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts with every bit set, so the binding reports pending work until the first
     * executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
