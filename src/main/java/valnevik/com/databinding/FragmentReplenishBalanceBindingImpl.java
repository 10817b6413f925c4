/*
 * Concrete binding for the form, deriving three outputs from the type variable: the
 * checking-account container is visible only when type is 0, a header text shows one of two
 * labels, and the submit button shows one of two captions. setType records the value, sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings recomputes and
 * writes all three outputs when either bit is set.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import valnevik.com.widgets.common.TypefaceEditText;
import valnevik.com.widgets.common.TypefaceTextView;

import com.valnevik.R;

public class FragmentReplenishBalanceBindingImpl extends FragmentReplenishBalanceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are absent from this table: they are the views the type expression writes
        // to, and the constructor clears their tags. The six listed ids take slots 4 to 9, so 10
        // slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.company_choose_view, 4);
        sViewsWithIds.put(R.id.sum_input, 5);
        sViewsWithIds.put(R.id.item_info_parent, 6);
        sViewsWithIds.put(R.id.switcher, 7);
        sViewsWithIds.put(R.id.emails_container, 8);
        sViewsWithIds.put(R.id.add_email_container, 9);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout mboundView0;

    @NonNull
    public final TextView mboundView1;

    public FragmentReplenishBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentReplenishBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[2]
                , (TypefaceTextView) bindings[4]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[6]
                , (Button) bindings[3]
                , (TypefaceEditText) bindings[5]
                , (Switch) bindings[7]
        );
        // Tags are cleared on the views written by the type expression: the container, the header
        // text and the submit button.
        this.checkingAccountContainer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh; it is distinct from setType's bit 0x1 but covered by
            // the same 0x3 mask, so the views are written even if type was never set.
            mDirtyFlags = 2L;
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
        // Only id 66 is handled, matching the id setType notifies; the value is cast to Integer,
        // so a non-Integer argument fails with ClassCastException.
        if (66 == variableId) {
            setType((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under one lock, so a concurrent setType leaves a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer type = mType;
        // These defaults are never written to views, because the second block uses the same mask
        // as the first.
        int typeInvisibleCheckingAccountContainer = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxType = false;
        java.lang.String typeInvisibleMboundView1AndroidStringCheckingAccountLabelMboundView1AndroidStringOtherMethodsLabel = null;
        java.lang.String typeInvisibleSubmitButtonAndroidStringGetInvoiceButtonSubmitButtonAndroidStringPaymentPayLabel = null;

        // safeUnbox turns a null type into 0, so null behaves like 0. For example, type 0 or null
        // gives VISIBLE, checking_account_label and get_invoice_button, while type 1 gives GONE,
        // other_methods_label and payment_pay_label.
        if ((dirtyFlags & 0x3L) != 0) {
            // read (type) == (0)
        androidxDatabindingViewDataBindingSafeUnboxType = androidx.databinding.ViewDataBinding.safeUnbox(type) == 0;
            // read ((type) == (0)) ? (View.VISIBLE) : (View.GONE)
        typeInvisibleCheckingAccountContainer = ((androidxDatabindingViewDataBindingSafeUnboxType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read ((type) == (0)) ? (@string/checking_account_label) : (@string/other_methods_label)
        typeInvisibleMboundView1AndroidStringCheckingAccountLabelMboundView1AndroidStringOtherMethodsLabel = ((androidxDatabindingViewDataBindingSafeUnboxType) ? (mboundView1.getResources().getString(R.string.checking_account_label)) : (mboundView1.getResources().getString(R.string.other_methods_label)));
        // read ((type) == (0)) ? (@string/get_invoice_button) : (@string/payment_pay_label)
        typeInvisibleSubmitButtonAndroidStringGetInvoiceButtonSubmitButtonAndroidStringPaymentPayLabel = ((androidxDatabindingViewDataBindingSafeUnboxType) ? (submitButton.getResources().getString(R.string.get_invoice_button)) : (submitButton.getResources().getString(R.string.payment_pay_label)));
        }
        // Views are touched only when type changed or a full refresh is pending; otherwise the
        // three views keep their current state.
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkingAccountContainer.setVisibility(typeInvisibleCheckingAccountContainer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, typeInvisibleMboundView1AndroidStringCheckingAccountLabelMboundView1AndroidStringOtherMethodsLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, typeInvisibleSubmitButtonAndroidStringGetInvoiceButtonSubmitButtonAndroidStringPaymentPayLabel);
        }
    }
}
