/*
 * Holds typed references to the payment web-view dialog layout: a close image, a WebView and a
 * ProgressBar. The constructor passes the base arguments to ViewDataBinding and then stores the
 * three views.
 */
package valnevik.com.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPaymentWebviewDialogFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final WebView paymentWebView;

  @NonNull
  public final ProgressBar progressBar;

  public LayoutPaymentWebviewDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeView, WebView paymentWebView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.paymentWebView = paymentWebView;
    this.progressBar = progressBar;
  }
}
