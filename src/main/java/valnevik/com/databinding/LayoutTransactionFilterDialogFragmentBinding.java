/*
 * Base holder for the transaction filter dialog layout, keeping its close icon and two date inputs
 * as public final fields. Its constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding and stores the views a subclass hands in.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.TypefaceEditText;

public abstract class LayoutTransactionFilterDialogFragmentBinding extends ViewDataBinding {
  public final ImageView closeIv;

  public final TypefaceEditText dateFromInput;

  public final TypefaceEditText dateToInput;

  public LayoutTransactionFilterDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, TypefaceEditText dateFromInput,
      TypefaceEditText dateToInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.dateFromInput = dateFromInput;
    this.dateToInput = dateToInput;
  }
}
