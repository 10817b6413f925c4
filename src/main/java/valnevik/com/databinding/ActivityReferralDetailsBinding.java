/*
 * Abstract data-binding base for the referral-details screen. It exposes ten of its views as final
 * public fields, among them the bonus amount, the referral code, the share and history containers,
 * and a shimmer layout. The constructor forwards the binding component, root and observable-field
 * count to ViewDataBinding and then stores those references.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityReferralDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView bonusAmount;

  @NonNull
  public final LinearLayout bonusAmountContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView noBonusesLabel;

  @NonNull
  public final LinearLayout refCodeContainer;

  @NonNull
  public final ImageView refView;

  @NonNull
  public final TextView referralCodeView;

  @NonNull
  public final LinearLayout shareCodeContainer;

  /**
   * The shimmer wrapper is held as a ShimmerFrameLayout, so callers can use its own API without
   * casting.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout transactionHistoryBtn;

  /**
   * Views are passed by position, so their order must match the casts made by a concrete subclass.
   * The toolbar and toolbar shadow arrive with the ten stored views, and _localFieldCount goes
   * unchanged to the superclass.
   */
  public ActivityReferralDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bonusAmount, LinearLayout bonusAmountContainer,
      CoordinatorLayout coordinator, TextView noBonusesLabel, LinearLayout refCodeContainer,
      ImageView refView, TextView referralCodeView, LinearLayout shareCodeContainer,
      ShimmerFrameLayout shimmerLayout, Toolbar toolbar, FrameLayout toolbarShadow,
      LinearLayout transactionHistoryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusAmount = bonusAmount;
    this.bonusAmountContainer = bonusAmountContainer;
    this.coordinator = coordinator;
    this.noBonusesLabel = noBonusesLabel;
    this.refCodeContainer = refCodeContainer;
    this.refView = refView;
    this.referralCodeView = referralCodeView;
    this.shareCodeContainer = shareCodeContainer;
    this.shimmerLayout = shimmerLayout;
    this.transactionHistoryBtn = transactionHistoryBtn;
  }
}
