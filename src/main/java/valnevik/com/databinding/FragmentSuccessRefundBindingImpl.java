/*
 * Implements the data binding that copies a SuccessRefundMessage's important message and refund
 * info into attentionLabel and infoLabel. setMessage or invalidateAll set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings then snapshots and clears those
 * bits, reads the message once, and writes both texts whenever either bit was set. The constructor
 * maps four view slots from the layout and then triggers a full invalidation, so the first pass
 * always runs.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import valnevik.com.cabinet.orders.data.SuccessRefundMessage;

import com.valnevik.R;

public class FragmentSuccessRefundBindingImpl extends FragmentSuccessRefundBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button is mapped by ID, to slot 3. The two labels in slots 1 and 2 carry
        // binding expressions and are located by mapBindings without an entry here.
        sViewsWithIds.put(R.id.go_to_order_button, 3);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentSuccessRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root LinearLayout, slots 1 and 2 are the labels, and slot 3 is
        // the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentSuccessRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (Button) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags on the two labels and the root once they are mapped, so those views
        // carry no leftover tag.
        this.attentionLabel.setTag(null);
        this.infoLabel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so mDirtyFlags becomes exactly 0x2 here, replacing its
        // all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. executeBindings tests the mask 0x3, so this
                // alone makes both labels update even if no message was ever set.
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
        // 31 is the variable id this binding handles, the same id setMessage passes to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (31 == variableId) {
            setMessage((SuccessRefundMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable SuccessRefundMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Sets bit 0 so the next executeBindings pass rereads the message. The flag is set
            // under the lock because rebinds read and clear it on a possibly different call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * For example, after setMessage the flags are 0x1, and 0x1 & 0x3 = 1, so both labels are
     * rewritten. With a null message, both strings stay null and the labels are cleared.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String messageRefundInfo = null;
        String messageImportantMessage = null;
        // The flags are copied and zeroed together under the lock. A setMessage that arrives after
        // this point sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuccessRefundMessage message = mMessage;

        if ((dirtyFlags & 0x3L) != 0) {
                if (message != null) {
                    // read message.refundInfo
                    messageRefundInfo = message.getRefundInfo();
                    // read message.importantMessage
                    messageImportantMessage = message.getImportantMessage();
                }
        }
        // This is the same mask as the read above, so the labels are written exactly when the
        // message values were refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.attentionLabel, messageImportantMessage);
            TextViewBindingAdapter.setText(this.infoLabel, messageRefundInfo);
        }
    }
    /**
     * Bit 0 (0x1) marks a changed message, and bit 1 (0x2) marks a full invalidation. Either one
     * makes executeBindings rewrite both labels.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
