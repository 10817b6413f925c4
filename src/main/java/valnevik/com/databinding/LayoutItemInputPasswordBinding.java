/*
 * Keeps fixed references to a password row's label and its EditText input, so callers read the
 * typed text or set the label directly. A subclass passes both in from the inflated layout.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_input_password.xml.
 */
public abstract class LayoutItemInputPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView labelView;

  @NonNull
  public final android.widget.EditText inputView;

  public LayoutItemInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView labelView, android.widget.EditText inputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.inputView = inputView;
  }
}
