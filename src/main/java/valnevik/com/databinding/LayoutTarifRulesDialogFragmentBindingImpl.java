/*
 * Binds the dialog layout, which has no variables. It maps a CardView root and three id-tagged
 * views, gives the close image, shimmer and WebView to the parent, and keeps the card. Dirty flags
 * only record whether a rebind is pending, and executeBindings clears them without writing to any
 * view.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class LayoutTarifRulesDialogFragmentBindingImpl extends LayoutTarifRulesDialogFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // loading_shimmer, close_iv and web_view take slots 1 to 3 behind the root in slot 0,
        // which is why mapBindings is asked for 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_shimmer, 1);
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }
    // views
    @NonNull
    public final CardView mboundView0;

    public LayoutTarifRulesDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutTarifRulesDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is closeIv, loadingShimmer, webView, so the slots are passed as 2, 1,
        // 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ShimmerFrameLayout) bindings[1]
            , (WebView) bindings[3]
            );
        // Slot 0 is the root, cast to CardView; a different root type would make this cast throw.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view after the mapping tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 makes hasPendingBindings return true until the scheduled executeBindings
                // runs.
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
        // The only work is resetting the flags, done under the lock that invalidateAll also takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
