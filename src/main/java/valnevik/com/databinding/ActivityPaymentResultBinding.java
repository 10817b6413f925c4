/*
 * Exposes the title and two text views of the payment result screen as final fields. A subclass
 * finds these views in the tree and passes them to the constructor, which stores each one once.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_payment_result.xml.
 */
public abstract class ActivityPaymentResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView thanksTv;

  @NonNull
  public final android.widget.TextView infoTv;

  public ActivityPaymentResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.TextView thanksTv, android.widget.TextView infoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.thanksTv = thanksTv;
    this.infoTv = infoTv;
  }
}
