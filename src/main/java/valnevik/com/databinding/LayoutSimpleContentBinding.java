/*
 * Base binding for the simple content layout, holding one bindable PrimaryPaymentTypeModel. The
 * getter reads the field directly. Only the subclass setter stores the model and marks it dirty,
 * so a direct write to the public field does not refresh the views.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_simple_content.xml and the variables it shows.
 */
public abstract class LayoutSimpleContentBinding extends ViewDataBinding {
  @Bindable
  public valnevik.com.cabinet.model.PrimaryPaymentTypeModel mPaymentTypeModel;

  public LayoutSimpleContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model, flags it dirty and requests a rebind.
   */
  public abstract void setPaymentTypeModel(@Nullable valnevik.com.cabinet.model.PrimaryPaymentTypeModel paymentTypeModel);

  @Nullable
  public valnevik.com.cabinet.model.PrimaryPaymentTypeModel getPaymentTypeModel() {
    return mPaymentTypeModel;
  }
}
