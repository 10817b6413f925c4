/*
 * Connects an InputPaymentTypeModel to an input row through two paths. On a binding pass
 * executeBindings rereads the model's hint and action resource ids and applies them to the field
 * and button. On a click the callback reads the model afresh and runs its action. The listener is
 * attached only by the full rebind the constructor queues, and since it looks the model up at
 * click time, replacing the model needs no new listener.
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
 * Binding of layout_input_content.xml: slot 0 is the root; the input (slot 1, its hint) and the
 * action button (slot 2) are found by tag. paymentTypeModel is flag 0x1; 0x2 forces a full rebind.
 * The button says the model's action and hands it what was typed.
 */
public class LayoutInputContentBindingImpl extends LayoutInputContentBinding implements valnevik.com.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button mboundView2;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public LayoutInputContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, one per tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutInputContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        this.inputView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new valnevik.com.generated.callback.OnClickListener(this, 1);
        // Queues the full rebind (flag 0x2) that sets hint, button text and the click listener for
        // the first time.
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
        // 101 is the id of paymentTypeModel; other ids return false.
        if (101 == variableId) {
            setPaymentTypeModel((valnevik.com.cabinet.model.InputPaymentTypeModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPaymentTypeModel(@Nullable valnevik.com.cabinet.model.InputPaymentTypeModel paymentTypeModel) {
        this.mPaymentTypeModel = paymentTypeModel;
        synchronized(this) {
            // Only bit 0x1 is raised, so the pass this triggers updates hint and label but leaves
            // the click listener as it was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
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
            // Snapshot and reset under the lock, so a model set during the pass raises the flag
            // again for the next one.
            mDirtyFlags = 0;
        }
        int paymentTypeModelHintRes = 0;
        int paymentTypeModelActionRes = 0;
        valnevik.com.cabinet.model.InputPaymentTypeModel paymentTypeModel = mPaymentTypeModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // Both ids are read only from a non-null model; otherwise they keep their initial
                // 0.
                if (paymentTypeModel != null) {
                    // read paymentTypeModel.hintRes
                    paymentTypeModelHintRes = paymentTypeModel.getHintRes();
                    // read paymentTypeModel.actionRes
                    paymentTypeModelActionRes = paymentTypeModel.getActionRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.inputView.setHint(paymentTypeModelHintRes);
            this.mboundView2.setText(paymentTypeModelActionRes);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: after invalidateAll the flags are 0x2, 0x2 & 0x2 is nonzero and the
            // listener is set; after setPaymentTypeModel they are 0x1, 0x1 & 0x2 is 0 and this
            // step is skipped.
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // paymentTypeModel.action
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> paymentTypeModelAction = null;
        // paymentTypeModel
        valnevik.com.cabinet.model.InputPaymentTypeModel paymentTypeModel = mPaymentTypeModel;
        // paymentTypeModel != null
        boolean paymentTypeModelJavaLangObjectNull = false;
        // inputView.getText().toString()
        java.lang.String inputViewGetTextToString = null;
        // paymentTypeModel.action.invoke(inputView.getText().toString())
        kotlin.Unit paymentTypeModelActionInvokeInputViewGetTextToString = null;



        // Reads the current model at click time; sourceId is not checked because this binding
        // creates only one callback.
        paymentTypeModelJavaLangObjectNull = (paymentTypeModel) != (null);
        if (paymentTypeModelJavaLangObjectNull) {


            paymentTypeModelAction = paymentTypeModel.getAction();

            // A model without an action makes the click do nothing, as does a missing model.
            if ((paymentTypeModelAction) != (null)) {


                // String.valueOf turns the field's Editable into its plain text before it is
                // handed to the action.
                inputViewGetTextToString = java.lang.String.valueOf(inputView.getText());

                paymentTypeModelActionInvokeInputViewGetTextToString = paymentTypeModelAction.invoke(inputViewGetTextToString);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentTypeModel
        flag 1 (0x2L): null
    flag mapping end*/
}
