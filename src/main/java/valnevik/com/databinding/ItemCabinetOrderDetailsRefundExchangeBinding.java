/*
 * Binds the item_cabinet_order_details_refund_exchange layout, a LinearLayout root holding two
 * LinearLayouts with ids exchange and refund. inflate creates the tree and passes its root to
 * bind. bind finds both children by id and returns a holder with final references, or throws
 * naming the child that is absent.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemCabinetOrderDetailsRefundExchangeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout exchange;

  @NonNull
  public final LinearLayout refund;

  public ItemCabinetOrderDetailsRefundExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exchange, @NonNull LinearLayout refund) {
    this.rootView = rootView;
    this.exchange = exchange;
    this.refund = refund;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetOrderDetailsRefundExchangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the new root, which bind requires. The manual addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cabinet_order_details_refund_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetOrderDetailsRefundExchangeBinding bind(@NonNull View rootView) {
    int id;
    // exchange is checked before refund, so if neither exists only exchange is named in the
    // exception.
    missingId: {
      id = R.id.exchange;
      LinearLayout exchange = (LinearLayout) rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.refund;
      LinearLayout refund = (LinearLayout) rootView.findViewById(id);
      if (refund == null) {
        break missingId;
      }

      // Both children are confirmed non-null before construction, which keeps the @NonNull fields
      // valid. The unchecked root cast requires a LinearLayout root.
      return new ItemCabinetOrderDetailsRefundExchangeBinding((LinearLayout) rootView, exchange,
          refund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
