/*
 * Gives typed access to the fragment_cabinet_orders layout, whose LinearLayout root holds an app
 * bar, a tab strip and a ViewPager under a toolbar. inflate creates the view tree and passes it to
 * bind. bind looks up each required child by id and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.valnevik.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCabinetOrdersBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager ordersViewPager;

  @NonNull
  public final TabLayout tabOrders;

  @NonNull
  public final Toolbar toolbar;

  public FragmentCabinetOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewPager ordersViewPager,
      @NonNull TabLayout tabOrders, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ordersViewPager = ordersViewPager;
    this.tabOrders = tabOrders;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root's layout parameters are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cabinet_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the tab layout is absent, the app bar and view pager checks have already
    // passed, id equals R.id.tab_orders, and the thrown message names that resource.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.orders_view_pager;
      ViewPager ordersViewPager = (ViewPager) rootView.findViewById(id);
      if (ordersViewPager == null) {
        break missingId;
      }

      id = R.id.tab_orders;
      TabLayout tabOrders = (TabLayout) rootView.findViewById(id);
      if (tabOrders == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentCabinetOrdersBinding((LinearLayout) rootView, appBarLayout,
          ordersViewPager, tabOrders, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
