/*
 * Abstract data binding base that keeps the widget's two image buttons and its text label in final
 * fields, filled once by the constructor.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the decrease and increase buttons and the quantity label of the quantity widget.
 */
public abstract class LayoutQuantityWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView decreaseButton;

  @NonNull
  public final android.widget.ImageView increaseButton;

  @NonNull
  public final android.widget.TextView quantityLabel;

  /**
   * The parameter order is decrease, increase, label, which differs from the slot order the
   * subclass maps the views from.
   */
  public LayoutQuantityWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView decreaseButton, android.widget.ImageView increaseButton, android.widget.TextView quantityLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.quantityLabel = quantityLabel;
  }
}
