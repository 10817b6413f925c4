/*
 * Exposes the continue button, number input and a to-do text of one layout as typed fields; a
 * subclass resolves the views and hands them to the constructor.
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

public abstract class FragmentRefundNumberBinding extends ViewDataBinding {
    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextInputEditText numberInput;

    @NonNull
    public final TextView toDoText;

    /**
     * Arguments are matched by position only, so they must follow this order, with the button
     * second after casesText; _localFieldCount is forwarded to the base class.
     */
    public FragmentRefundNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView casesText, Button continueButton,
                                       TextInputEditText numberInput, TextInputLayout numberInputLayout,
                                       TextView oneDayWarningText, LinearLayout orderNumberLayout,
                                       TextView orderPlaceText, TextView toDoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.numberInput = numberInput;
        this.toDoText = toDoText;
    }
}
