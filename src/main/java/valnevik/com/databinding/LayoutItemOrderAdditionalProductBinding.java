/*
 * Abstract data binding type for an order's additional product item. It exposes an amount label,
 * an icon, a price label, a details image and a title label. It declares no bindable variables, so
 * callers fill these views directly.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemOrderAdditionalProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final AppCompatImageView showDetailsView;

  @NonNull
  public final TextView titleView;

  /**
   * The constructor stores each view reference as given, without checking it, and passes
   * _localFieldCount on to ViewDataBinding unchanged.
   */
  public LayoutItemOrderAdditionalProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountView, ImageView iconView, TextView priceView,
      AppCompatImageView showDetailsView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.iconView = iconView;
    this.priceView = priceView;
    this.showDetailsView = showDetailsView;
    this.titleView = titleView;
  }
}
