/*
 * Holds two text views handed in by the generated subclass; it declares no variables, so nothing
 * here sets their text.
 */
package valnevik.com.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A booking form choice: hint and chosen value.
 */
public abstract class LayoutItemChooseBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView valueView;

  /**
   * Both views are stored as given, and no lookup happens here.
   */
  public LayoutItemChooseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView hintView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintView = hintView;
    this.valueView = valueView;
  }
}
