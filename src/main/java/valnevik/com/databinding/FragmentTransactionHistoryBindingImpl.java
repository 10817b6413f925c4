/*
 * Concrete data binding for the transaction history layout. The static table maps the ids of three
 * views to slots in a four-slot array; mapBindings fills it from the view tree, with slot 0 the
 * root LinearLayout. The second constructor pulls typed views out of that array. A single
 * dirty-flag word, guarded by the instance lock, records whether a rebind is pending;
 * invalidateAll sets it and executeBindings clears it.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnevik.R;

public class FragmentTransactionHistoryBindingImpl extends FragmentTransactionHistoryBinding {

    /**
     * No included layouts, so mapBindings resolves only the views listed in sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to slot index; slot 0 is reserved for the root, so the ids take 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_swipe_refresh, 1);
        sViewsWithIds.put(R.id.transactions_list, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    /**
     * Starts as all bits set so that the binding counts as pending before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentTransactionHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: progress_bar is mapped to slot 3, so bindings[3] goes in the progressBar
        // argument even though it is listed after slot 2's id; 0 local fields means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[1]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once it has been mapped into the bindings array.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the write from interleaving with hasPendingBindings and executeBindings
        // on other threads.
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
        // With no observable fields, no field change marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so the only effect is to mark the binding clean.
            mDirtyFlags = 0;
        }
    }
}
