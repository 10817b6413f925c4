/*
 * Holds the three views of a date field as final fields: a Material text input layout, its edit
 * text and a divider view. The constructor fills them from views supplied by a subclass.
 */
package valnevik.com.databinding;

import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A booking form date field.
 */
public abstract class LayoutItemDateInputBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputView;

  /**
   * The base class receives only the component, root and local field count. The three views are
   * stored as given, without checks.
   */
  public LayoutItemDateInputBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, View divider, TextInputLayout inputLayout, TextInputEditText inputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.inputLayout = inputLayout;
    this.inputView = inputView;
  }
}
