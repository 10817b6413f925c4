/*
 * Exposes the label TextView of a label row and a shown flag. The flag is read through the getter
 * and set through an abstract setter that a subclass implements.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_label.xml and the variables it shows.
 */
public abstract class LayoutItemLabelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView label;

  /**
   * Defaults to false until setIsShown runs.
   */
  @Bindable
  public boolean mIsShown;

  public LayoutItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setIsShown(boolean isShown);

  public boolean getIsShown() {
    return mIsShown;
  }
}
