/*
 * Base binding storing a single Button, btnCopyData, passed in by the subclass after the super
 * call to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_button.xml.
 */
public abstract class LayoutItemButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCopyData;

  public LayoutItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCopyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyData = btnCopyData;
  }
}
