/*
 * Holds typed references for the price subscription dialog layout: cancel and subscribe buttons,
 * email and price inputs, and a ShimmerFrameLayout named submitShimmer. The constructor passes the
 * base arguments to ViewDataBinding and stores the five views; no bindable variables are declared.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LayoutPriceSubscriptionDialogFragmentBinding extends ViewDataBinding {

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText priceInput;

  /**
   * A ShimmerFrameLayout kept apart from subscribeButton, so the shimmer effect can be controlled
   * on its own.
   */
  @NonNull
  public final ShimmerFrameLayout submitShimmer;

  @NonNull
  public final Button subscribeButton;

  public LayoutPriceSubscriptionDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, EditText emailInput, EditText priceInput,
      ShimmerFrameLayout submitShimmer, Button subscribeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.emailInput = emailInput;
    this.priceInput = priceInput;
    this.submitShimmer = submitShimmer;
    this.subscribeButton = subscribeButton;
  }
}
