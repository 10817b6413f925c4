/*
 * Holds the one TextView of the card payment layout, which a subclass hands in once through the
 * constructor.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the text of the card payment info.
 */
public abstract class PaymentViewCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView infoItem;

  public PaymentViewCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView infoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoItem = infoItem;
  }
}
