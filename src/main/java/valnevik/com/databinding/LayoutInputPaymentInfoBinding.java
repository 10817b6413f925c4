package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Payment info input layout; no view of it is looked up by the code.
 */
public abstract class LayoutInputPaymentInfoBinding extends ViewDataBinding {
  public LayoutInputPaymentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
