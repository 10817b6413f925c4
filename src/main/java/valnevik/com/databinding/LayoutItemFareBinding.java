package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_item_fare.xml: a fare row; it binds no views.
 */
public abstract class LayoutItemFareBinding extends ViewDataBinding {
  public LayoutItemFareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
