/*
 * Holds the extended-filter toggle's linear container and its state image as final fields. They
 * are assigned once in the constructor from views a subclass resolves.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_item_extended_filter_button.xml: the button that opens or closes the extended filter.
 */
public abstract class LayoutItemExtendedFilterButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout extendedFilterButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView stateButton;

  /**
   * Component, root and local field count go to the base class; both views are stored unchecked.
   */
  public LayoutItemExtendedFilterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout extendedFilterButton, androidx.appcompat.widget.AppCompatImageView stateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extendedFilterButton = extendedFilterButton;
    this.stateButton = stateButton;
  }
}
