/*
 * Declares the company checkbox row binding. The subclass implements setCompany to store the
 * company and schedule a rebind, and getCompany returns the last stored value, which may be null.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_checkbox.xml and the variables it shows.
 */
public abstract class LayoutItemCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkbox;

  /**
   * Writing this field directly skips the dirty flag and notification that setCompany adds, so no
   * rebind follows.
   */
  @Bindable
  public valnevik.com.cabinet.model.corporate.Company mCompany;

  public LayoutItemCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public abstract void setCompany(@Nullable valnevik.com.cabinet.model.corporate.Company company);

  @Nullable
  public valnevik.com.cabinet.model.corporate.Company getCompany() {
    return mCompany;
  }
}
