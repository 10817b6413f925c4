/*
 * Holds the views of the payment detail screen as final fields. These are a header with the
 * payment method's icon and name, a content area with a web view and its hint text, and two
 * buttons. The constructor sets each field once from views a subclass has found in the tree,
 * taking them in parameter order.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_payment_detail.xml.
 */
public abstract class ActivityPaymentDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout headerParent;

  @NonNull
  public final android.widget.ImageView paymentWayIcon;

  @NonNull
  public final android.widget.TextView paymentWayName;

  @NonNull
  public final android.widget.LinearLayout contentParent;

  @NonNull
  public final android.widget.RelativeLayout relativeLayoutWebView;

  @NonNull
  public final android.widget.TextView webHintText;

  @NonNull
  public final android.webkit.WebView webView;

  @NonNull
  public final android.widget.Button payBtn;

  @NonNull
  public final android.widget.Button okBnt;

  /**
   * Argument order matters here. The two LinearLayouts, the two TextViews and the two Buttons
   * share types, so swapping any pair still compiles but binds the wrong view.
   */
  public ActivityPaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout headerParent, android.widget.ImageView paymentWayIcon, android.widget.TextView paymentWayName, android.widget.LinearLayout contentParent, android.widget.RelativeLayout relativeLayoutWebView, android.widget.TextView webHintText, android.webkit.WebView webView, android.widget.Button payBtn, android.widget.Button okBnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerParent = headerParent;
    this.paymentWayIcon = paymentWayIcon;
    this.paymentWayName = paymentWayName;
    this.contentParent = contentParent;
    this.relativeLayoutWebView = relativeLayoutWebView;
    this.webHintText = webHintText;
    this.webView = webView;
    this.payBtn = payBtn;
    this.okBnt = okBnt;
  }
}
