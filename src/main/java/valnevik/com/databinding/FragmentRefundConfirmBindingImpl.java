/*
 * Concrete binding for the confirm layout. A static id-to-slot table feeds mapBindings, the second
 * constructor casts the ten filled slots into the parent, and a dirty-flag word records whether a
 * rebind is pending. No variables or observable fields exist, so setVariable and onFieldChange
 * return false and executeBindings only resets the flag.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

public class FragmentRefundConfirmBindingImpl extends FragmentRefundConfirmBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 belongs to the root, so the nine listed ids occupy 1 to 9, matching the size 10
        // handed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numberText, 1);
        sViewsWithIds.put(R.id.chooseText, 2);
        sViewsWithIds.put(R.id.refundsContainer, 3);
        sViewsWithIds.put(R.id.trainInfoText, 4);
        sViewsWithIds.put(R.id.ticketsRecycler, 5);
        sViewsWithIds.put(R.id.refundsBackContainer, 6);
        sViewsWithIds.put(R.id.trainBackInfoText, 7);
        sViewsWithIds.put(R.id.ticketsBackRecycler, 8);
        sViewsWithIds.put(R.id.calculateButton, 9);
    }

    /**
     * Begins at -1 so every bit reads as dirty until invalidateAll in the constructor replaces it
     * with 1.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentRefundConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentRefundConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with the table above: for example refundsBackContainer is
        // bindings[6] and refundsContainer is bindings[3], passed in that order.
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last marks the binding dirty and requests a rebind once every
        // field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound to views here; clearing the flags is what makes hasPendingBindings report
     * false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
