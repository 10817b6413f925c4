/*
 * Keeps the label, value and error text views as public final fields. No bindable variables are
 * declared, so their content is set on the views directly by whoever holds the binding.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A booking form row whose value is picked from a list.
 */
public abstract class LayoutItemRailChooseBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  public LayoutItemRailChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView errorView, TextView labelView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.labelView = labelView;
    this.valueView = valueView;
  }
}
