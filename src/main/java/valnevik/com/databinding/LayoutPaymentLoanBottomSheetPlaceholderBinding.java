/*
 * Holds references to the shimmer placeholder layout of the loan bottom sheet: an outer
 * LinearLayout container and six ShimmerFrameLayout sections named after parts of the sheet. The
 * constructor hands the base arguments to ViewDataBinding and stores the container and the six
 * shimmer frames.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LayoutPaymentLoanBottomSheetPlaceholderBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  /**
   * Each shimmer field is its own frame, so its shimmer effect can be started, stopped or hidden
   * per section.
   */
  @NonNull
  public final ShimmerFrameLayout fastcashInfo;

  @NonNull
  public final ShimmerFrameLayout iinView;

  @NonNull
  public final ShimmerFrameLayout loanControlView;

  @NonNull
  public final ShimmerFrameLayout phoneNumberView;

  @NonNull
  public final ShimmerFrameLayout priceView;

  @NonNull
  public final ShimmerFrameLayout startScoringView;

  /**
   * The concrete subclass passes 0 for _localFieldCount, because the layout observes nothing.
   */
  public LayoutPaymentLoanBottomSheetPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ShimmerFrameLayout fastcashInfo,
      ShimmerFrameLayout iinView, ShimmerFrameLayout loanControlView, View loanProviderView,
      TextView monthlyPaymentLabel, ShimmerFrameLayout phoneNumberView,
      ShimmerFrameLayout priceView, ShimmerFrameLayout startScoringView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fastcashInfo = fastcashInfo;
    this.iinView = iinView;
    this.loanControlView = loanControlView;
    this.phoneNumberView = phoneNumberView;
    this.priceView = priceView;
    this.startScoringView = startScoringView;
  }
}
