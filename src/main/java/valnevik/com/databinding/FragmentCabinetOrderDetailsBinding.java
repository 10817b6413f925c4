/*
 * Binds the fragment_cabinet_order_details layout: a LinearLayout root with an app bar, a chat
 * container, an order-details RecyclerView, a SwipeRefreshLayout and a toolbar. inflate loads the
 * layout, optionally adds it to a parent, and passes the root to bind. bind verifies the five
 * children in a fixed sequence before constructing the holder. The holder exposes the root and
 * four children as final fields; the app bar must exist but is not kept.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnevik.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCabinetOrderDetailsBinding {

    public final LinearLayout rootView;

    public final FrameLayout chatLayout;

    public final RecyclerView orderDetailsRecyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final Toolbar toolbar;

    public FragmentCabinetOrderDetailsBinding(LinearLayout rootView, AppBarLayout appBarLayout, FrameLayout chatLayout, RecyclerView orderDetailsRecyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.chatLayout = chatLayout;
        this.orderDetailsRecyclerView = orderDetailsRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    public static FragmentCabinetOrderDetailsBinding bind(View view) {
        // The nested checks short-circuit. For example, if chat_layout is missing, i becomes
        // R.id.chat_layout and the recycler view, refresh layout and toolbar lookups are skipped
        // before the throw.
        int i = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        if (appBarLayout != null) {
            i = R.id.chat_layout;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.chat_layout);
            if (frameLayout != null) {
                i = R.id.order_details_recycler_view;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.order_details_recycler_view);
                if (recyclerView != null) {
                    i = R.id.swipe_refresh_layout;
                    // findViewById searches all descendants, so this lookup succeeds wherever the
                    // refresh layout sits in the tree.
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
                    if (swipeRefreshLayout != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                        if (toolbar != null)
                            return new FragmentCabinetOrderDetailsBinding((LinearLayout) view, appBarLayout, frameLayout, recyclerView, swipeRefreshLayout, toolbar);
                    }
                }
            }
        }
        // Single exit for every failure, so a holder is never returned with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentCabinetOrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCabinetOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns this layout's root rather than parent; bind
        // then casts that root to LinearLayout.
        View view = inflater.inflate(R.layout.fragment_cabinet_order_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
