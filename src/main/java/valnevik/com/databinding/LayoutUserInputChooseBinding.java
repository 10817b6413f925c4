/*
 * Base holder for the selection row: a label, a read-only value TextView, the LinearLayout around
 * them and the FrameLayout root. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding and stores the views a subclass supplies.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.TypefaceTextView;

public abstract class LayoutUserInputChooseBinding extends ViewDataBinding {
  public final LinearLayout itemInfoParent;

  public final TypefaceTextView labelView;

  public final FrameLayout parentToUnderline;

  public final TypefaceTextView valueView;

  public LayoutUserInputChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemInfoParent, TypefaceTextView labelView, FrameLayout parentToUnderline,
      TypefaceTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInfoParent = itemInfoParent;
    this.labelView = labelView;
    this.parentToUnderline = parentToUnderline;
    this.valueView = valueView;
  }
}
