package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the QIWI bottom sheet: only its root is bound.
 */
public abstract class LayoutQiwiBottomSheetBinding extends ViewDataBinding {
  public LayoutQiwiBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
