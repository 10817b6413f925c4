/*
 * Declares the typed view fields of the create-refund screen's data-binding class. A concrete
 * subclass finds each view and passes it to this constructor. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and stores the remaining views in
 * final fields. The class is abstract, so instances come only from a subclass such as
 * FragmentCreateRefundBindingImpl.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentCreateRefundBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final TextView chooseLabel;

  /**
   * This field holds a nested binding for an included layout, not a single view, so the included
   * layout's own views are reached through this object.
   */
  @NonNull
  public final ExchangeFlightDetailsLayoutBinding exchangeFlightDetailsLayout;

  @NonNull
  public final LinearLayout faqContainer;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final EditText messageView;

  @NonNull
  public final TextView orderNoView;

  @NonNull
  public final ShimmerFrameLayout productLoadShimmer;

  @NonNull
  public final RecyclerView refundProductsList;

  @NonNull
  public final Button sendRequestButton;

  public FragmentCreateRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCheckbox, TextView chooseLabel, TextView emptyLabel,
      ExchangeFlightDetailsLayoutBinding exchangeFlightDetailsLayout, LinearLayout faqContainer,
      ShimmerFrameLayout loadingShimmer, EditText messageView, TextView orderNoView,
      ShimmerFrameLayout productLoadShimmer, RecyclerView refundProductsList,
      Button sendRequestButton) {
    // _localFieldCount tells ViewDataBinding how many observable slots to track;
    // FragmentCreateRefundBindingImpl passes 1, for the included layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckbox = agreementCheckbox;
    this.chooseLabel = chooseLabel;
    this.exchangeFlightDetailsLayout = exchangeFlightDetailsLayout;
    this.faqContainer = faqContainer;
    this.loadingShimmer = loadingShimmer;
    this.messageView = messageView;
    this.orderNoView = orderNoView;
    this.productLoadShimmer = productLoadShimmer;
    this.refundProductsList = refundProductsList;
    this.sendRequestButton = sendRequestButton;
  }
}
