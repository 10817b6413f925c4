/*
 * Exposes views of one inflated layout as public final fields, so a screen reaches its button,
 * texts and code input directly instead of looking them up by id. A subclass locates the views and
 * hands them to the constructor; no data variables are declared.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRefundAuthBinding extends ViewDataBinding {
    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextView leftTimeText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView resendText;

    @NonNull
    public final TextInputEditText smsInput;

    /**
     * Views must arrive already cast and in this parameter order; _localFieldCount goes to the
     * base class as the number of observed fields.
     */
    public FragmentRefundAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button continueButton, TextView leftTimeText, TextView numberText,
                                     TextView orderPlaceText, TextView resendText, LinearLayout smsCodeLayout,
                                     TextInputEditText smsInput, TextInputLayout smsInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.leftTimeText = leftTimeText;
        this.numberText = numberText;
        this.resendText = resendText;
        this.smsInput = smsInput;
    }
}
