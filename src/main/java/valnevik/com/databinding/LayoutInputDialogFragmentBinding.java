package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Input dialog layout; no view of it is looked up by the code.
 */
public abstract class LayoutInputDialogFragmentBinding extends ViewDataBinding {
  public LayoutInputDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
