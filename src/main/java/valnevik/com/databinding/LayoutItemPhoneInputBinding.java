/*
 * Exposes the label, phone input and error text views as public final fields, which the
 * constructor fills once from the views the implementing binding has located. The class holds no
 * bound variable.
 */
package valnevik.com.databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A booking form phone field with its label and error.
 */
public abstract class LayoutItemPhoneInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView labelView;

  public LayoutItemPhoneInputBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView errorView, EditText inputView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.inputView = inputView;
    this.labelView = labelView;
  }
}
