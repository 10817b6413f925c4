/*
 * Holds the views of the bonus block: an icon, three text views and a ShimmerFrameLayout. A
 * subclass supplies each view through the constructor in the parameter order shown, and the fields
 * stay fixed afterwards.
 */
package valnevik.com.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The bonus block of the booking and payment screens.
 */
public abstract class ViewBonusInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bonusIcon;

  @NonNull
  public final TextView bonusInfoView;

  @NonNull
  public final ShimmerFrameLayout bonusShimmer;

  @NonNull
  public final TextView bonusTitleView;

  @NonNull
  public final TextView bonusesView;

  /**
   * bonusShimmer is the third parameter, but its id takes the first slot in the subclass's
   * mapping.
   */
  public ViewBonusInfoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, ImageView bonusIcon, TextView bonusInfoView, ShimmerFrameLayout bonusShimmer, TextView bonusTitleView, TextView bonusesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusIcon = bonusIcon;
    this.bonusInfoView = bonusInfoView;
    this.bonusShimmer = bonusShimmer;
    this.bonusTitleView = bonusTitleView;
    this.bonusesView = bonusesView;
  }
}
