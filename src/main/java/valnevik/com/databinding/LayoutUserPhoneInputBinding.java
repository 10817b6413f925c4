/*
 * Base holder for the phone entry row: an editable input, its label, the wrapping LinearLayout and
 * the FrameLayout root. The constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding and keeps the four views passed in by a subclass.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.TypefaceEditText;
import valnevik.com.widgets.common.TypefaceTextView;

public abstract class LayoutUserPhoneInputBinding extends ViewDataBinding {
  public final TypefaceEditText inputView;

  public final LinearLayout itemInfoParent;

  public final TypefaceTextView labelView;

  public final FrameLayout parentToUnderline;

  public LayoutUserPhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefaceEditText inputView, LinearLayout itemInfoParent, TypefaceTextView labelView,
      FrameLayout parentToUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputView = inputView;
    this.itemInfoParent = itemInfoParent;
    this.labelView = labelView;
    this.parentToUnderline = parentToUnderline;
  }
}
