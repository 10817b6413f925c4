/*
 * Binds the item_cabinet_order_details_pricing layout: a LinearLayout root with two nested
 * LinearLayouts and a total_price TextView. inflate builds the tree and hands the root to bind.
 * bind looks up the three children in field order and returns a holder with final references, or
 * throws on the first child it cannot find.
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

public final class ItemCabinetOrderDetailsPricingBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout downloadFiscalReceipt;

  @NonNull
  public final LinearLayout pricingLayout;

  @NonNull
  public final TextView totalPrice;

  public ItemCabinetOrderDetailsPricingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout downloadFiscalReceipt, @NonNull LinearLayout pricingLayout,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.downloadFiscalReceipt = downloadFiscalReceipt;
    this.pricingLayout = pricingLayout;
    this.totalPrice = totalPrice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetOrderDetailsPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root, not parent. Attaching is then
    // done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cabinet_order_details_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetOrderDetailsPricingBinding bind(@NonNull View rootView) {
    int id;
    // download_fiscal_receipt is cast to LinearLayout, so it must be a LinearLayout in the layout;
    // a different view type with this id throws ClassCastException rather than reporting it as
    // missing.
    missingId: {
      id = R.id.download_fiscal_receipt;
      LinearLayout downloadFiscalReceipt = (LinearLayout) rootView.findViewById(id);
      if (downloadFiscalReceipt == null) {
        break missingId;
      }

      id = R.id.pricing_layout;
      LinearLayout pricingLayout = (LinearLayout) rootView.findViewById(id);
      if (pricingLayout == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = (TextView) rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      // All three lookups succeeded by here. The root is cast without a check, so a root of
      // another type throws ClassCastException.
      return new ItemCabinetOrderDetailsPricingBinding((LinearLayout) rootView,
          downloadFiscalReceipt, pricingLayout, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
