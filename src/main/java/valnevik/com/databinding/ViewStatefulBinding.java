/*
 * Declares the views of the stateful layout (an icon, a label and a LinearLayout named parent) as
 * final fields on a data binding base class; a concrete subclass supplies them and the rebinding
 * logic.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewStatefulBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout parent;

  public ViewStatefulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label, LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.parent = parent;
  }
}
