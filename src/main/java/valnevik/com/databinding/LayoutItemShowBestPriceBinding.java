/*
 * Declares the best-price row binding, which exposes only its label view and has no bindable
 * variables.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemShowBestPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  /**
   * Stores the label the subclass resolves from the layout.
   */
  public LayoutItemShowBestPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }
}
