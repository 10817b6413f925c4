/*
 * Declares the edit field of a payment-type entry row and the bindable InputPaymentTypeModel that
 * drives it; the generated subclass implements setPaymentTypeModel and reads the model's hint,
 * action label and action when binding and on click.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_input_content.xml and the variables it shows.
 */
public abstract class LayoutInputContentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText inputView;

  @Bindable
  public valnevik.com.cabinet.model.InputPaymentTypeModel mPaymentTypeModel;

  public LayoutInputContentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatEditText inputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputView = inputView;
  }

  /**
   * Implementations store the model in mPaymentTypeModel and request a rebind; null is allowed.
   */
  public abstract void setPaymentTypeModel(@Nullable valnevik.com.cabinet.model.InputPaymentTypeModel paymentTypeModel);

  @Nullable
  public valnevik.com.cabinet.model.InputPaymentTypeModel getPaymentTypeModel() {
    return mPaymentTypeModel;
  }
}
