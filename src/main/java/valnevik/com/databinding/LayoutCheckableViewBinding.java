/*
 * Declares the two views of layout_checkable_view, a plain View and a TextView, as final fields.
 * LayoutCheckableViewBindingImpl sets them once through the constructor, in the order buttonBg
 * then buttonLabel.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_checkable_view.xml: the background and label of a CheckableView.
 */
public abstract class LayoutCheckableViewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View buttonBg;

  @NonNull
  public final android.widget.TextView buttonLabel;

  public LayoutCheckableViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View buttonBg, android.widget.TextView buttonLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBg = buttonBg;
    this.buttonLabel = buttonLabel;
  }
}
