/*
 * Completes the data binding for a ConstraintLayout-rooted layout that has no variables or binding
 * expressions. mapBindings fills a five-slot array: slot 0 is the root, and slots 1 to 4 are the
 * four views listed in sViewsWithIds. The constructor casts those slots into the base class's
 * views. invalidateAll and executeBindings set and clear a single dirty flag under the instance
 * lock. Because there are no expressions, a rebind only clears that flag.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class FragmentSuccessRailRefundBindingImpl extends FragmentSuccessRailRefundBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view ID maps to its slot in the bindings array. For example, R.id.toSearchBtn goes
        // to slot 4, which the constructor casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.successImg, 1);
        sViewsWithIds.put(R.id.refundTitle, 2);
        sViewsWithIds.put(R.id.refundMessage, 3);
        sViewsWithIds.put(R.id.toSearchBtn, 4);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentSuccessRailRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers the root in slot 0 plus the four mapped views. sIncludes is null
        // because the layout includes no other binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentSuccessRailRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means there are no observable fields to watch. Slots are passed in
        // the order the base constructor expects, not slot order: 3, 2, 1, 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (Button) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been mapped, so the root view carries no leftover tag
        // after binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so it replaces the all-ones starting value of mDirtyFlags
        // with 0x1 and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidation and executeBindings both read and write.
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

    /**
     * There are no expressions to evaluate, so a rebind only resets the dirty flags to 0 under the
     * lock. After that, hasPendingBindings reports false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Bit 0 (0x1) is the only flag in use and stands for a full invalidation. Any nonzero value
     * means a rebind is pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
