/*
 * Declares the four view fields of the passenger-booking screen, which a generated subclass fills
 * once through the constructor, while ViewDataBinding receives the component, root and local field
 * count.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Passenger data screen of the flight booking: the list of passenger sections under a hint line.
 */
public abstract class ActivityAviaBookingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bookingInfoItemView;

  @NonNull
  public final android.widget.LinearLayout hintLayout;

  @NonNull
  public final android.widget.TextView hintView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The implementation passes slots 1 to 4 of its bindings array in exactly this parameter order.
   */
  public ActivityAviaBookingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView bookingInfoItemView, android.widget.LinearLayout hintLayout, android.widget.TextView hintView, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingInfoItemView = bookingInfoItemView;
    this.hintLayout = hintLayout;
    this.hintView = hintView;
    this.toolbar = toolbar;
  }
}
