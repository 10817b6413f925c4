/*
 * Abstract binding for the booking product details dialog layout that holds typed references to
 * its close icon, title, price label, switcher and description container, so callers reach them as
 * fields instead of searching by id. A subclass supplies the views through the constructor, which
 * first hands the component, root and local field count to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.SwitchView;

public abstract class LayoutBookingProductDetailsDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final SwitchView switcher;

  @NonNull
  public final TextView title;

  public LayoutBookingProductDetailsDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout descriptionContainer, ImageView icClose,
      TextView priceLabel, LinearLayout productInfo, LinearLayout productDetailsContainer,
      SwitchView switcher, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionContainer = descriptionContainer;
    this.icClose = icClose;
    this.priceLabel = priceLabel;
    this.switcher = switcher;
    this.title = title;
  }
}
