/*
 * Gives a filter row's callers direct access to its checkbox, which the constructor receives
 * already found and stores once.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_item_filter_checkbox.xml: one checkbox row of a filter section.
 */
public abstract class LayoutItemFilterCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkbox;

  public LayoutItemFilterCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }
}
