/*
 * Declares the data-binding fields for a promo-code item layout, keeping the shimmer container and
 * the use button from the four views passed in. The subclass maps the views and runs the binding
 * passes.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentPromocodeItemBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Button useButton;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding before the
   * fields are assigned.
   */
  public FragmentPromocodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView icon, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView typeView, @NonNull Button useButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.useButton = useButton;
  }
}
