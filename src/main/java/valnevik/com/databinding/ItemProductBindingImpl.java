/*
 * Binds a RevenueProduct to a card layout whose two tagged TextViews show the product's title and
 * full description. A dirty-flag bitmask records pending work: setProduct sets bit 0x1,
 * invalidateAll resets to 0x2, and executeBindings takes and clears the flags under the object
 * lock before writing text. Views with ids are obtained from sViewsWithIds, and the remaining
 * slots are filled from the root's tagged views by mapBindings. Binding work runs only when a
 * rebind request is executed, not inside setProduct itself.
 */
package valnevik.com.databinding;

import airflow.details.revenue.domain.model.RevenueProduct;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import valnevik.com.widgets.common.SwitchView;

import com.valnevik.R;
import com.google.android.material.card.MaterialCardView;

public class ItemProductBindingImpl extends ItemProductBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array; slots 0 to 2 are the card and two text
     * views, 3 to 5 the views with ids.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set so that pending bindings are reported even before invalidateAll
     * narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialCardView mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailsImageView, 3);
        sViewsWithIds.put(R.id.priceTextView, 4);
        sViewsWithIds.put(R.id.switcher, 5);
    }

    public ItemProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover the root card, two tagged text views and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[4],
                (SwitchView) bindings[5]);
        // Tags on the bound views are cleared after mapping so they no longer mark the views, and
        // the root tag is then set to this binding.
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the text views even when no
        // product has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, discards any earlier flags; bit 0x2 alone is enough for the 0x3
            // mask check to pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 44 is the only variable id accepted, the same id announced in setProduct; any other id
        // returns false and changes nothing.
        if (44 == variableId) {
            setProduct((RevenueProduct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable RevenueProduct Product) {
        this.mProduct = Product;
        synchronized (this) {
            // OR keeps any pending invalidate bit; for example 0x2 becomes 0x3, and both are
            // cleared together at the next execution.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setProduct that arrives during binding
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RevenueProduct product = mProduct;
        String productTitle = null;
        String productFullDescription = null;

        // Mask 0x3 covers both the product bit and the invalidate bit. After the constructor the
        // flags are 0x2, so 0x2 AND 0x3 is non-zero and the values are read when a product exists.
        if ((dirtyFlags & 0x3L) != 0) {
            if (product != null) {
                // read product.title
                productTitle = product.getTitle();
                // read product.fullDescription
                productFullDescription = product.getFullDescription();
            }
        }
        // With a null product both strings stay null, so the two text views are set to null text
        // rather than keeping old values.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, productTitle);
            TextViewBindingAdapter.setText(this.mboundView2, productFullDescription);
        }
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
