/*
 * Base binding for the simple bottom sheet, holding only its list view; the layout has no
 * variables, so items are supplied from code.
 */
package valnevik.com.databinding;

import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A bottom sheet with a plain list.
 */
public abstract class LayoutSimpleBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ListView itemsList;

  public LayoutSimpleBottomSheetBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, ListView itemsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
  }
}
