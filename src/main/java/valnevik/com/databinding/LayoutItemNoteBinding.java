/*
 * Abstract data binding type for a layout with one bindable nullable string, note. A subclass
 * implements setNote to store the string and schedule a rebind.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemNoteBinding extends ViewDataBinding {
  @Bindable
  public String mNote;

  public LayoutItemNoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNote(@Nullable String Note);
}
