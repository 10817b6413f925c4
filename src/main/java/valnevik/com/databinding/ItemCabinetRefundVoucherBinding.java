/*
 * Binds the item_cabinet_refund_voucher layout, a LinearLayout root holding an action_text
 * TextView. inflate creates the tree and passes its root to bind, which resolves the one child by
 * id. It returns a holder with final references or throws when the child is absent.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemCabinetRefundVoucherBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  public ItemCabinetRefundVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetRefundVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the new root rather than parent. A true attachToParent requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_cabinet_refund_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetRefundVoucherBinding bind(@NonNull View rootView) {
    int id;
    // A missing action_text breaks out with id set to it, and the resource name of that id goes
    // into the exception.
    missingId: {
      id = R.id.action_text;
      TextView actionText = (TextView) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // Unlike the refund button binding, the text here is a separate child of the root, so
      // rootView and actionText are different views.
      return new ItemCabinetRefundVoucherBinding((LinearLayout) rootView, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
