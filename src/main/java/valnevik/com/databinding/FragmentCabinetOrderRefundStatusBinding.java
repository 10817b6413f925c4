/*
 * Collects the views of the fragment_cabinet_order_refund_status layout: a details button, a
 * status recycler view, a swipe-to-refresh container and a toolbar. inflate builds the tree from
 * the layout resource and always ends in bind, and bind may also be called on a tree inflated
 * elsewhere. bind searches five children in a fixed order and succeeds only when every one is
 * present. Otherwise it throws, so code holding an instance can use each field without null
 * checks.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnevik.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCabinetOrderRefundStatusBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final RecyclerView refundStatusRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public FragmentCabinetOrderRefundStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button detailsButton,
      @NonNull RecyclerView refundStatusRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.refundStatusRecyclerView = refundStatusRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetOrderRefundStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetOrderRefundStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; attachment happens through addView only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cabinet_order_refund_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetOrderRefundStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so the first missing child decides which id the
    // exception reports. The root is only cast, never searched, so a root that is not a
    // LinearLayout fails with a ClassCastException rather than with this message.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.details_button;
      Button detailsButton = (Button) rootView.findViewById(id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.refund_status_recycler_view;
      RecyclerView refundStatusRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (refundStatusRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup passed its null check before this point, which keeps the @NonNull promise on
      // each stored field.
      return new FragmentCabinetOrderRefundStatusBinding((LinearLayout) rootView, appBarLayout,
          detailsButton, refundStatusRecyclerView, swipeRefreshLayout, toolbar);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the error
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
