/*
 * Abstract data-binding base that holds six view references for the booking contacts step,
 * assigned once by a subclass through the constructor.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * The contacts step of the booking: e-mail, phone code and number, and the book button.
 */
public abstract class ActivityAviaBookingContactsBinding extends ViewDataBinding {

    public final Button bookButton;

    public final EditText emailInput;

    public final EditText phoneCodeInput;

    public final EditText phoneInput;

    public final ProgressBar progress;

    public final Toolbar toolbar;

    /**
     * Parameters run in name order, not in the order the views are numbered, so the implementation
     * passes bindings[5] first as bookButton and bindings[1] last as toolbar.
     */
    public ActivityAviaBookingContactsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button bookButton, EditText emailInput, EditText phoneCodeInput, EditText phoneInput, ProgressBar progress, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookButton = bookButton;
        this.emailInput = emailInput;
        this.phoneCodeInput = phoneCodeInput;
        this.phoneInput = phoneInput;
        this.progress = progress;
        this.toolbar = toolbar;
    }
}
