/*
 * Declares the binding for a fare family description row: it keeps the icon ImageView and the last
 * FareFamilyDescription set, and leaves setDescription abstract for a subclass such as
 * LayoutItemFareFamilyDescriptionBindingImpl.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.avia.model.booking.farefamilies.FareFamilyDescription;

public abstract class LayoutItemFareFamilyDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  public FareFamilyDescription mDescription;

  public LayoutItemFareFamilyDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setDescription(@Nullable FareFamilyDescription description);
}
