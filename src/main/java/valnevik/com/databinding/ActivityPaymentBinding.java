/*
 * Stores the progress bar and web view of the payment screen as final fields for callers. The
 * views arrive through the constructor, where a subclass passes what it found in the view tree,
 * together with the binding component and root for the superclass.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_payment.xml.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.webkit.WebView paymentView;

  public ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, android.webkit.WebView paymentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.paymentView = paymentView;
  }
}
