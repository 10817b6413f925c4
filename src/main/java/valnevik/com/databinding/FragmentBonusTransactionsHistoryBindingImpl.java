/*
 * Concrete binding for the transactions-history layout, whose root is a LinearLayout. Three ids
 * map to slots 1 to 3, and mapBindings fills a four-slot array with the root in slot 0. The
 * constructor casts the slots into the parent's order, keeps the root, tags it, and marks the
 * binding dirty. mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings
 * under this object's lock.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class FragmentBonusTransactionsHistoryBindingImpl extends FragmentBonusTransactionsHistoryBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot order differs from the parent's parameter order. For example, progress_bar is
        // slot 3 but is the second view argument.
        sViewsWithIds.put(R.id.layout_swipe_refresh, 1);
        sViewsWithIds.put(R.id.transactions_list, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentBonusTransactionsHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root in slot 0 and the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentBonusTransactionsHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match each slot's view type. A layout change that swaps types throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root comes from slot 0 and is kept as a LinearLayout field because the parent class
        // has no place for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released.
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
            // Clears the flags and writes nothing to the views, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
