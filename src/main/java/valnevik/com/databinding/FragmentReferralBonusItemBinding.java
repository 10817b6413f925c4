/*
 * Declares the data-binding fields for a referral-bonus item layout: the bonus text, the shimmer
 * container and the use button. The other views passed to the constructor are not stored, and the
 * subclass supplies lookup and rebinding.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentReferralBonusItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bonusView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Button useButton;

  /**
   * Hands the binding component, root and observed-field count to ViewDataBinding, then assigns
   * the three kept views.
   */
  public FragmentReferralBonusItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView bonusView,
      @NonNull LinearLayout bonusesContainer, @NonNull ImageView icon,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView typeView,
      @NonNull Button useButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusView = bonusView;
    this.shimmerLayout = shimmerLayout;
    this.useButton = useButton;
  }
}
