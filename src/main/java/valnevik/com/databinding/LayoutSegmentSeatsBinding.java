/*
 * Base binding for the segment seats layout. It keeps the icon, title, amount, price and
 * show-details views and the segments container as final fields. It declares no variables, so
 * every view is filled from code.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_segment_seats.xml.
 */
public abstract class LayoutSegmentSeatsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView amountView;

  @NonNull
  public final android.widget.TextView priceView;

  @NonNull
  public final android.widget.TextView showDetailsView;

  @NonNull
  public final android.widget.LinearLayout segmentsContainer;

  /**
   * The subclass locates the six views and passes them here in this parameter order.
   */
  public LayoutSegmentSeatsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconView, android.widget.TextView titleView, android.widget.TextView amountView, android.widget.TextView priceView, android.widget.TextView showDetailsView, android.widget.LinearLayout segmentsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.amountView = amountView;
    this.priceView = priceView;
    this.showDetailsView = showDetailsView;
    this.segmentsContainer = segmentsContainer;
  }
}
