/*
 * Stores the two views of the agreement row that the Impl passes in, with no inflate or bind
 * helpers of its own.
 */
package valnevik.com.databinding;

import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The booking agreement switch and its error.
 */
public abstract class LayoutItemAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorView;

  @NonNull
  public final SwitchCompat switcher;

  /**
   * Parameter order is errorView then switcher, the reverse of their slot numbers 2 and 1.
   */
  public LayoutItemAgreementBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView errorView, SwitchCompat switcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.switcher = switcher;
  }
}
