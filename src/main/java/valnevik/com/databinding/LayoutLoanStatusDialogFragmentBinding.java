package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the loan status dialog: only its root is bound.
 */
public abstract class LayoutLoanStatusDialogFragmentBinding extends ViewDataBinding {
  public LayoutLoanStatusDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
