package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the refund order screen: only its root is bound.
 */
public abstract class ActivityRefundOrderBinding extends ViewDataBinding {
  public ActivityRefundOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
