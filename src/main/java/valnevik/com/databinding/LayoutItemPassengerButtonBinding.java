/*
 * Holds the scan button of a passenger list row. The layout declares no variables, so this binding
 * only gives typed access to that view.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_passenger_button.xml.
 */
public abstract class LayoutItemPassengerButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnScan;

  public LayoutItemPassengerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScan = btnScan;
  }
}
