/*
 * Builds the credit pay transactions binding from an inflated layout and remembers whether a
 * rebind is pending. The public constructor maps six slots by id with mapBindings. The array
 * constructor casts them to a coordinator, a RecyclerView, a Button, a ProgressBar, a Toolbar and
 * a FrameLayout for the parent. invalidateAll, hasPendingBindings and executeBindings coordinate
 * only through mDirtyFlags under the instance lock; no variables or observable fields take part.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

public class ActivityCreditPayTransactionsBindingImpl extends ActivityCreditPayTransactionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // get_invoice_btn is at slot 2, credit_pay_list at 3 and progress_bar at 4. The array
        // constructor reads bindings[2] as the Button and bindings[4] as the ProgressBar, so both
        // tables must change together.
        sViewsWithIds.put(R.id.get_invoice_btn, 2);
        sViewsWithIds.put(R.id.credit_pay_list, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.toolbar_shadow, 5);
    }

    public ActivityCreditPayTransactionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The largest mapped slot is 5, so the array holds 6 entries, with slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityCreditPayTransactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 tells the base binding that no observable fields are tracked,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (Button) bindings[2]
            , (ProgressBar) bindings[4]
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[5]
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
