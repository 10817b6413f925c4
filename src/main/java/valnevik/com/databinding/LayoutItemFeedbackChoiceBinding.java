/*
 * Exposes the single radio button of a feedback choice item, set once by the constructor from a
 * view a subclass has already located.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_feedback_choice.xml.
 */
public abstract class LayoutItemFeedbackChoiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton choice;

  public LayoutItemFeedbackChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioButton choice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choice = choice;
  }
}
