/*
 * Declares the company variable that the personal-account item shows. The subclass implements
 * setCompany to store the value and schedule a rebind, while getCompany returns whatever was last
 * stored, or null before any call.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_personal_account.xml and the variables it shows.
 */
public abstract class LayoutItemPersonalAccountBinding extends ViewDataBinding {
  @Bindable
  public valnevik.com.cabinet.model.corporate.Company mCompany;

  public LayoutItemPersonalAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCompany(@Nullable valnevik.com.cabinet.model.corporate.Company company);

  @Nullable
  public valnevik.com.cabinet.model.corporate.Company getCompany() {
    return mCompany;
  }
}
