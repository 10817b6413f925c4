/*
 * Binds the item_cabinet_refund_button layout, whose root is itself a TextView. inflate creates
 * that single view and bind wraps it. No child lookup takes place, so binding fails only on a null
 * argument or a root that is not a TextView.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemCabinetRefundButtonBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView actionText;

  public ItemCabinetRefundButtonBinding(@NonNull TextView rootView,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetRefundButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the TextView itself. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_cabinet_refund_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetRefundButtonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
    // argument throw NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same TextView fills both fields, so rootView and actionText are one object, and changes
    // made through either are visible through the other.
    return new ItemCabinetRefundButtonBinding((TextView) rootView, (TextView) rootView);
  }
}
