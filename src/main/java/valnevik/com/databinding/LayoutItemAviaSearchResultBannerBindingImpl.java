/*
 * Concrete binding that maps the one-view tree into a single-slot array and hands slot 0 to the
 * base class as bannerView. Its dirty flag only tracks whether a rebind is pending, and
 * executeBindings simply clears it.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LayoutItemAviaSearchResultBannerBindingImpl extends LayoutItemAviaSearchResultBannerBinding   {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table, so with an array size of 1 only slot 0 is filled, and it holds the
     * ImageView.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public LayoutItemAviaSearchResultBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public LayoutItemAviaSearchResultBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // The image's tag is cleared before setRootTag stores this binding as the root's tag.
        this.bannerView.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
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
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
