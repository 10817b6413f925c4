/*
 * Keeps the label, the text input, its clear button image and the error text view as public final
 * fields. No bindable variables are declared, so the views are filled and wired directly.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A booking form row with a text input.
 */
public abstract class LayoutItemRailInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView labelView;

  /**
   * Parameters arrive in alphabetical field order, clear button first.
   */
  public LayoutItemRailInputBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearButton, TextView errorView, EditText inputView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.errorView = errorView;
    this.inputView = inputView;
    this.labelView = labelView;
  }
}
