/*
 * Keeps the label, the date EditText and the error text view of the row as public final fields. No
 * bindable variables are declared, so any text or error is set on these views directly.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A booking form row with a masked date input.
 */
public abstract class LayoutItemRailDateInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView labelView;

  public LayoutItemRailDateInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView errorView, EditText inputView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.inputView = inputView;
    this.labelView = labelView;
  }
}
