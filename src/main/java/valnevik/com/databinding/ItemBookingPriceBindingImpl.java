/*
 * Binds an Integer total price into the price item's text view through Android data binding.
 * setTotalPrice, called directly or through setVariable, stores the value, raises a dirty bit and
 * requests a rebind. executeBindings later copies and clears the dirty bits under the object's
 * lock. When the price bit or the invalidate-all bit is set, it formats the unboxed price into
 * totalPriceText through the price binding adapter. The constructor maps the views out of the root
 * and then calls invalidateAll, so the first pass always writes the text.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class ItemBookingPriceBindingImpl extends ItemBookingPriceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only priceItemLayout is registered by ID, at slot 2. The other two slots are filled by
        // mapBindings from view tags, which the constructor then clears.
        sViewsWithIds.put(R.id.priceItemLayout, 2);
    }
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemBookingPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array that the second constructor reads: slot 0 is the
        // root card, slot 1 the total price text, and slot 2 the price layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemBookingPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields is consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // The tags used to locate bound views are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.totalPriceText.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings writes the price even if
        // setTotalPrice is never called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the total price variable's ID is accepted. Any other ID returns false, and a value
        // that is not an Integer fails the cast.
        if (63 == variableId) {
            setTotalPrice((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of merging them. The price bit need not survive,
                // because 0x2 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
    public void setTotalPrice(@Nullable Integer TotalPrice) {
        this.mTotalPrice = TotalPrice;
        synchronized(this) {
            // Marks only the price bit. The lock keeps this write from interleaving with
            // executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running meanwhile sets
            // bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer totalPrice = mTotalPrice;
        int totalPriceInt0 = 0;

        // The 0x3 mask covers both the price bit and the invalidate-all bit. For example, right
        // after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the price is written.
        if ((dirtyFlags & 0x3L) != 0) {
                // a null total price is read as 0
                totalPriceInt0 = androidx.databinding.ViewDataBinding.safeUnbox(totalPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            valnevik.com.util.BindingAdaptersKt.price(this.totalPriceText, totalPriceInt0, 0, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalPrice
        flag 1 (0x2L): null
    flag mapping end*/
}
