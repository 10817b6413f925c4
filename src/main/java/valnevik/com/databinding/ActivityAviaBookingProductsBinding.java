/*
 * Abstract data-binding base for the booking-extras screen that only stores three view references,
 * which a generated subclass builds and passes to this constructor.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The booking extras screen: the toolbar, the loading progress and the list of products.
 */
public abstract class ActivityAviaBookingProductsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productsList;

  /**
   * Arguments arrive in the order toolbar, progress, productsList, which the implementation fills
   * from slots 1, 2 and 3.
   */
  public ActivityAviaBookingProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.widget.ProgressBar progress, androidx.recyclerview.widget.RecyclerView productsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.progress = progress;
    this.productsList = productsList;
  }
}
