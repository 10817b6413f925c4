/*
 * Abstract data-binding base for a layout with two labels and a button, plus a bindable
 * SuccessRefundMessage variable. The subclass implements setMessage to store the value and
 * schedule a rebind that pushes the message text into the labels.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.cabinet.orders.data.SuccessRefundMessage;

public abstract class FragmentSuccessRefundBinding extends ViewDataBinding {
  @NonNull
  public final TextView attentionLabel;

  @NonNull
  public final Button goToOrderButton;

  @NonNull
  public final TextView infoLabel;

  /**
   * Written by setMessage and read during rebinds. It is null until a message is set, and setting
   * it to null clears both label texts on the next rebind.
   */
  @Bindable
  public SuccessRefundMessage mMessage;

  public FragmentSuccessRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attentionLabel, Button goToOrderButton, TextView infoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionLabel = attentionLabel;
    this.goToOrderButton = goToOrderButton;
    this.infoLabel = infoLabel;
  }

  /**
   * Implementations store the message, mark it dirty and request a rebind, rather than updating
   * the views directly.
   */
  public abstract void setMessage(@Nullable SuccessRefundMessage message);

  @Nullable
  public SuccessRefundMessage getMessage() {
    return mMessage;
  }
}
