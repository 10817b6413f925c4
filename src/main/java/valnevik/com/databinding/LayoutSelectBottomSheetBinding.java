/*
 * Base binding for the select bottom sheet that keeps the list and its title as final fields; with
 * no variables, the list contents and title are set from code.
 */
package valnevik.com.databinding;

import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A single-choice bottom sheet: title and list.
 */
public abstract class LayoutSelectBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ListView itemsList;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order is list then title, the reverse of their slot numbers in the subclass.
   */
  public LayoutSelectBottomSheetBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, ListView itemsList, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
    this.titleView = titleView;
  }
}
