/*
 * Declares the text-field views of a labeled input row, which the generated subclass locates by id
 * and passes into the constructor; no variables are declared.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the floating-label layout, its text field and the divider under them.
 */
public abstract class LayoutInputBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText inputView;

  /**
   * The subclass supplies divider, inputLayout and inputView from slots 3, 1 and 2 of its mapped
   * array.
   */
  public LayoutInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, com.google.android.material.textfield.TextInputLayout inputLayout, com.google.android.material.textfield.TextInputEditText inputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.inputLayout = inputLayout;
    this.inputView = inputView;
  }
}
