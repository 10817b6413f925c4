/*
 * Holds typed references to the order list layout: a FrameLayout root with a swipe-to-refresh
 * container, the order RecyclerView, an empty-state layout and two search buttons. inflate creates
 * the tree and adds it to a parent only when asked. bind then resolves the five children by id in
 * a fixed order and throws a NullPointerException naming the first missing one.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnevik.R;

public final class FragmentOrderListBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyOrdersLayout;

  @NonNull
  public final RecyclerView orderListRecyclerView;

  @NonNull
  public final AppCompatButton searchAvia;

  @NonNull
  public final AppCompatButton searchRailways;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyOrdersLayout, @NonNull RecyclerView orderListRecyclerView,
      @NonNull AppCompatButton searchAvia, @NonNull AppCompatButton searchRailways,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyOrdersLayout = emptyOrdersLayout;
    this.orderListRecyclerView = orderListRecyclerView;
    this.searchAvia = searchAvia;
    this.searchRailways = searchRailways;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() into its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the add happens once, below; true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id already set to the view that was missing, so the
    // message below names that view.
    missingId: {
      id = R.id.empty_orders_layout;
      LinearLayout emptyOrdersLayout = rootView.findViewById(id);
      if (emptyOrdersLayout == null) {
        break missingId;
      }

      id = R.id.order_list_recycler_view;
      RecyclerView orderListRecyclerView = rootView.findViewById(id);
      if (orderListRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_avia;
      AppCompatButton searchAvia = rootView.findViewById(id);
      if (searchAvia == null) {
        break missingId;
      }

      id = R.id.search_railways;
      AppCompatButton searchRailways = rootView.findViewById(id);
      if (searchRailways == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; otherwise ClassCastException is
      // thrown after all five lookups succeed.
      return new FragmentOrderListBinding((FrameLayout) rootView, emptyOrdersLayout,
          orderListRecyclerView, searchAvia, searchRailways, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
