/*
 * Declares the typed view fields of the payment layout's data-binding class, while the concrete
 * subclass supplies the views and the rebinding logic. Of the seven views it receives, only the
 * three LinearLayout containers are kept as fields.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bankingParent;

  @NonNull
  public final LinearLayout cardParent;

  @NonNull
  public final LinearLayout depositParent;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then keeps the
   * container views. Views arrive already found, and nothing is looked up here.
   */
  public FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView bankingIcon, @NonNull TextView bankingName,
      @NonNull LinearLayout bankingParent, @NonNull ImageView cardIcon,
      @NonNull TextView cardName, @NonNull LinearLayout cardParent,
      @NonNull LinearLayout depositParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankingParent = bankingParent;
    this.cardParent = cardParent;
    this.depositParent = depositParent;
  }
}
