/*
 * Abstract binding for a cabinet item layout that holds its icon ImageView and label TextView as
 * final fields set by the subclass through the constructor; it declares no variables.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCabinetItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemLabel;

  public LayoutCabinetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemIcon, TextView itemLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
  }

}
