/*
 * Binds a PaymentItem to a FrameLayout that contains an ImageView. executeBindings shows the
 * item's icon through srcVector and installs a click listener; on a tap, the listener passes the
 * item's info to the item's onClick function. Two dirty flags drive this: 0x1 for a new payment
 * item and 0x2 for a full invalidation. As a result, setPaymentItem refreshes only the icon, while
 * invalidateAll also reattaches the listener.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LayoutItemBankingBindingImpl extends LayoutItemBankingBinding implements valnevik.com.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final android.widget.FrameLayout mboundView0;
    public final android.widget.ImageView mboundView1;
    /**
     * Created once with source id 1 and routed back to _internalCallbackOnClick. That method reads
     * mPaymentItem at click time, so a later setPaymentItem call changes what a tap delivers
     * without replacing the listener.
     */
    public final View.OnClickListener mCallback4;

    public LayoutItemBankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutItemBankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback4 = new valnevik.com.generated.callback.OnClickListener(this, 1);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only the variable id that setPaymentItem also reports; any other id returns
        // false and leaves the state unchanged.
        if (40 == variableId) {
            setPaymentItem((valnevik.com.cabinet.model.PaymentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentItem(valnevik.com.cabinet.model.PaymentItem PaymentItem) {
        this.mPaymentItem = PaymentItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        valnevik.com.cabinet.model.PaymentItem paymentItem = mPaymentItem;
        // paymentItem != null
        boolean paymentItemJavaLangObjectNull = false;

        // A null item, or an item whose onClick is null, makes the tap do nothing.
        paymentItemJavaLangObjectNull = (paymentItem) != (null);
        if (paymentItemJavaLangObjectNull) {
            // paymentItem.onClick != null
            boolean paymentItemOnClickJavaLangObjectNull = false;
            // paymentItem.onClick
            kotlin.jvm.functions.Function1<valnevik.com.cabinet.model.BankingInfo, kotlin.Unit> paymentItemOnClick = null;

            paymentItemOnClick = paymentItem.getOnClick();

            paymentItemOnClickJavaLangObjectNull = (paymentItemOnClick) != (null);
            if (paymentItemOnClickJavaLangObjectNull) {
                // paymentItem.info
                valnevik.com.cabinet.model.BankingInfo paymentItemInfo = null;
                // paymentItem.onClick.invoke(paymentItem.info)
                kotlin.Unit paymentItemOnClickInvokePaymentItemInfo = null;

                paymentItemInfo = paymentItem.getInfo();

                // The returned Unit is kept in a local variable and then discarded.
                paymentItemOnClickInvokePaymentItemInfo = paymentItemOnClick.invoke(paymentItemInfo);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setPaymentItem call that
            // arrives during this pass marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        valnevik.com.cabinet.model.PaymentItem paymentItem = mPaymentItem;
        int paymentItemIconRes = 0;

        // Example: after setPaymentItem alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // icon is read. With a null item, paymentItemIconRes stays 0 and srcVector still receives
        // that 0.
        if (((dirtyFlags & 0x3L) != 0) && (paymentItem != null)) {
            // read paymentItem.iconRes
            paymentItemIconRes = paymentItem.getIconRes();
        }
        // Only the full-invalidation flag 0x2 attaches the listener. The constructor's
        // invalidateAll sets that flag and setPaymentItem only adds 0x1, so the first pass
        // installs the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            valnevik.com.util.BindingAdaptersKt.srcVector(this.mboundView1, paymentItemIconRes);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentItem
        flag 1 (0x2L): variable _all
        flag mapping end*/
}
