/*
 * Holds fixed references to a gender row's three views: a hint text, a label text and a
 * GenderSwitchView. Callers reach them without lookups, and a subclass finds them in the inflated
 * layout and passes them in.
 */
package valnevik.com.databinding;

import android.widget.TextView;
import valnevik.com.widgets.common.GenderSwitchView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A booking form gender switch with its label.
 */
public abstract class LayoutItemGenderBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final GenderSwitchView switchView;

  public LayoutItemGenderBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView hintView, TextView labelView, GenderSwitchView switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintView = hintView;
    this.labelView = labelView;
    this.switchView = switchView;
  }
}
