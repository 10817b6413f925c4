/*
 * Declares typed view fields for a form with a company chooser, a sum input, a switch, email
 * containers and a submit button, plus one bindable Integer type. The subclass maps the views in
 * through the constructor and implements setType, whose value switches what the form shows.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.TypefaceEditText;
import valnevik.com.widgets.common.TypefaceTextView;

public abstract class FragmentReplenishBalanceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addEmailContainer;

    @NonNull
    public final LinearLayout checkingAccountContainer;

    @NonNull
    public final TypefaceTextView companyChooseView;

    @NonNull
    public final LinearLayout emailsContainer;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TypefaceEditText sumInput;

    @NonNull
    public final Switch switcher;

    /**
     * Null until setType runs; the subclass treats null like 0 when choosing labels and
     * visibility.
     */
    @Bindable
    public Integer mType;

    /**
     * Eight views arrive by position, so the order must match the subclass call; itemInfoParent
     * sits between emailsContainer and submitButton.
     */
    public FragmentReplenishBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayout addEmailContainer, LinearLayout checkingAccountContainer,
                                           TypefaceTextView companyChooseView, LinearLayout emailsContainer,
                                           LinearLayout itemInfoParent, Button submitButton,
                                           TypefaceEditText sumInput, Switch switcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addEmailContainer = addEmailContainer;
        this.checkingAccountContainer = checkingAccountContainer;
        this.companyChooseView = companyChooseView;
        this.emailsContainer = emailsContainer;
        this.submitButton = submitButton;
        this.sumInput = sumInput;
        this.switcher = switcher;
    }

    /**
     * Implementations store the value and request a rebind; no getter is declared, so readers use
     * mType.
     */
    public abstract void setType(@Nullable Integer type);
}
