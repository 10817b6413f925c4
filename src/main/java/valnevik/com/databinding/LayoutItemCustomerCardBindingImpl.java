/*
 * Shows a customer card's name in a text view. setCard, or setVariable with id 105, stores the
 * card, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings then snapshots and clears the bits under the object lock. If either bit was set,
 * it reads the card's name and writes it to the text view. The card field itself is read outside
 * the lock, so a pass uses whichever card was stored last.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

/**
 * Binding of layout_item_customer_card.xml: slot 0 is the root, slot 1 (the card name) is found by
 * tag. card is flag 0x1; 0x2 forces a full rebind.
 */
public class LayoutItemCustomerCardBindingImpl extends LayoutItemCustomerCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public LayoutItemCustomerCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the name text view at 1. No id map is passed because
        // that view is located by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemCustomerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Tags are cleared once the views are captured, so neither view keeps its lookup marker
        // after construction.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing drops a pending 0x1. This is harmless because
                // executeBindings tests both bits with one mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 105 is the same id that setCard passes to notifyPropertyChanged. Any other id returns
        // false and leaves the binding unchanged.
        if (105 == variableId) {
            setCard((valnevik.com.cabinet.model.CustomerCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCard(@Nullable valnevik.com.cabinet.model.CustomerCard card) {
        this.mCard = card;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll. For example, 0x2 followed by setCard
            // gives 0x3, so neither request is lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the binding hear of the card change before the views are refreshed by the
        // scheduled rebind.
        notifyPropertyChanged(105);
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
            // Copying and zeroing together under the lock means a setCard landing mid-update sets
            // a new bit and causes another pass, instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardName = null;
        valnevik.com.cabinet.model.CustomerCard card = mCard;

        // Mask 0x3 covers both bits. After setCard alone the flags are 0x1, and 0x1 & 0x3 is 1.
        // After invalidateAll they are 0x2, and 0x2 & 0x3 is 2. Either way the name is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no card, cardName stays null and that null is what gets written to the text
                // view below.
                if (card != null) {
                    // read card.name
                    cardName = card.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Goes through the library's TextView adapter rather than calling setText directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cardName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
