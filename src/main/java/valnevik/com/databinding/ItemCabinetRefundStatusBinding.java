/*
 * Binds the item_cabinet_refund_status layout, a LinearLayout root with no children bound by id.
 * inflate creates the tree and hands it to bind, which only checks and casts the root. Callers
 * reach any inner views through getRoot.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemCabinetRefundStatusBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemCabinetRefundStatusBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetRefundStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout is returned, not parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cabinet_refund_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetRefundStatusBinding bind(@NonNull View rootView) {
    // With no child lookups, a null argument is the only missing-view case, and it throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemCabinetRefundStatusBinding((LinearLayout) rootView);
  }
}
