/*
 * Shows one piece of text in a row that has a label and a container. setContent stores the text
 * and raises a dirty bit, and setVariable sends variable id 113 to setContent. executeBindings
 * later copies the stored text into infoLabel. mDirtyFlags is the only state that the setters and
 * the binding pass share, and it is read and cleared under the instance lock.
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
 * Binding of layout_simple_payment_info_item.xml: slot 0 is the root, the label (1) is found by tag,
 * the container (2) by id.
 * content is flag 0x1; 0x2 forces a full rebind.
 */
public class LayoutSimplePaymentInfoItemBindingImpl extends LayoutSimplePaymentInfoItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.additional_container, 2);
    }

    public LayoutSimplePaymentInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three slots, and the private constructor casts slots 1 and
        // 2 into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSimplePaymentInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Once mapping is done, the tags on the label and the root are cleared. setRootTag then
        // stores this binding on the root, so DataBindingUtil can look it up from that view.
        this.infoLabel.setTag(null);
        ((android.view.ViewGroup) bindings[0]).setTag(null);
        setRootTag(root);
        // By now the field initializer has set every bit. invalidateAll narrows the flags to 0x2,
        // so the first pass copies mContent into the label while mContent is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (113 == variableId) {
            setContent((android.text.SpannableString) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable android.text.SpannableString content) {
        this.mContent = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends the same id that setVariable accepts, so observers hear of the change before the
        // rebind runs.
        notifyPropertyChanged(113);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A setContent call alone leaves the flags at 0x1, and invalidateAll leaves them at 0x2.
        // In both cases the result of the mask is non-zero, so the label is rewritten. Flags
        // cleared to 0 skip the write.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoLabel, mContent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
