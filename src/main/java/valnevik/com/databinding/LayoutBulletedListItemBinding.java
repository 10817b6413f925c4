/*
 * Abstract binding for a bulleted list item: it keeps the description TextView and a bindable
 * label string. Subclasses implement setLabel to store the value and schedule a rebind, while
 * getLabel returns the field as last set, which is null until then.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBulletedListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionLabel;

  @Bindable
  public String mLabel;

  public LayoutBulletedListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionLabel = descriptionLabel;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

}
