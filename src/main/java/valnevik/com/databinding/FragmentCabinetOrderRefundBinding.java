/*
 * Binds the views of the fragment_cabinet_order_refund layout into one object, so callers reach
 * the recycler view, refund button and toolbar through fields instead of repeated lookups. Callers
 * either use inflate, which builds the tree and hands it to bind, or call bind on a tree inflated
 * elsewhere. bind checks every required child and throws with the name of the first one it cannot
 * find, so a returned object has all of its view fields non-null.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCabinetOrderRefundBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderRefundRecyclerView;

  @NonNull
  public final Button refundButton;

  @NonNull
  public final Toolbar toolbar;

  public FragmentCabinetOrderRefundBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView orderRefundRecyclerView,
      @NonNull Button refundButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.orderRefundRecyclerView = orderRefundRecyclerView;
    this.refundButton = refundButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout stored in rootView, the view a fragment hands back as its
   * content.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters resolve against it, while false leaves
    // attaching to the explicit addView below; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_cabinet_order_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetOrderRefundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.order_refund_recycler_view;
      RecyclerView orderRefundRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (orderRefundRecyclerView == null) {
        break missingId;
      }

      id = R.id.refund_button;
      Button refundButton = (Button) rootView.findViewById(id);
      if (refundButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCabinetOrderRefundBinding((LinearLayout) rootView, appBarLayout,
          orderRefundRecyclerView, refundButton, toolbar);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. If the
    // refund button is absent, the message ends with the resource name of R.id.refund_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
