/*
 * Builds the concrete binding for that layout. A static table ties view ids to slots, the second
 * constructor casts the filled slots into the parent's fields, and a dirty-flag word tracks
 * pending work. With no variables to bind, setVariable and onFieldChange always decline, and
 * executeBindings only clears the flag that invalidateAll set.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentRefundAuthBindingImpl extends FragmentRefundAuthBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root, so the listed ids take slots 1 to 8 and mapBindings is
        // asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numberText, 1);
        sViewsWithIds.put(R.id.smsCodeLayout, 2);
        sViewsWithIds.put(R.id.sms_input_layout, 3);
        sViewsWithIds.put(R.id.sms_input, 4);
        sViewsWithIds.put(R.id.orderPlaceText, 5);
        sViewsWithIds.put(R.id.resendText, 6);
        sViewsWithIds.put(R.id.leftTimeText, 7);
        sViewsWithIds.put(R.id.continueButton, 8);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from creation until the constructor's
     * invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentRefundAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the parent constructor, not slot order: bindings[8], the button, goes
     * first and bindings[1], the number text, goes third.
     */
    public FragmentRefundAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[2]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the 1 from invalidateAll, reports work pending until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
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
}
