/*
 * Holds the row's code and name text views, passed in by the generated subclass; with no variables
 * declared, nothing in the binding writes to them.
 */
package valnevik.com.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A citizenship row: country name and code.
 */
public abstract class LayoutItemCitizenshipBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeView;

  @NonNull
  public final TextView nameView;

  /**
   * The parameter order is code first, then name.
   */
  public LayoutItemCitizenshipBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView codeView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.nameView = nameView;
  }
}
