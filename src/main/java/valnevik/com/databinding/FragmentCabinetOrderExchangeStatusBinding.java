/*
 * Binds the fragment_cabinet_order_exchange_status layout: a LinearLayout root containing an app
 * bar, a status RecyclerView, a SwipeRefreshLayout and a toolbar. inflate loads the layout and
 * forwards the root to bind. bind finds the four children in sequence and returns a holder, or
 * throws on the first absent one. Only the root, list, refresh layout and toolbar are kept in
 * fields.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnevik.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCabinetOrderExchangeStatusBinding {

    public final LinearLayout rootView;

    public final RecyclerView exchangeStatusRecyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final Toolbar toolbar;

    public FragmentCabinetOrderExchangeStatusBinding(LinearLayout rootView, AppBarLayout appBarLayout, RecyclerView exchangeStatusRecyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.exchangeStatusRecyclerView = exchangeStatusRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    public static FragmentCabinetOrderExchangeStatusBinding bind(View view) {
        // i is overwritten just before each lookup, so it always names the view whose absence sent
        // control to the throw; for example, a missing toolbar yields a message naming
        // R.id.toolbar.
        int i = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        if (appBarLayout != null) {
            i = R.id.exchange_status_recycler_view;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.exchange_status_recycler_view);
            if (recyclerView != null) {
                i = R.id.swipe_refresh_layout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
                if (swipeRefreshLayout != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                    if (toolbar != null)
                        return new FragmentCabinetOrderExchangeStatusBinding((LinearLayout) view, appBarLayout, recyclerView, swipeRefreshLayout, toolbar);
                }
            }
        }
        // Throws NullPointerException rather than returning null, so callers never receive a
        // partially bound holder.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentCabinetOrderExchangeStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCabinetOrderExchangeStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached first; attachment, if requested, is a separate addView, so the
        // returned root is always the layout's own root.
        View view = inflater.inflate(R.layout.fragment_cabinet_order_exchange_status, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
