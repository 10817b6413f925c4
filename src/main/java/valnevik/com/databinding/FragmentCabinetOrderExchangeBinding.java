/*
 * Binds the fragment_cabinet_order_exchange layout: an app bar, an exchange Button, an exchange
 * RecyclerView and a toolbar under a LinearLayout root. Callers go through inflate or bind. bind
 * looks up the four children in order, throws on the first one missing, and otherwise returns a
 * holder whose fields never change.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCabinetOrderExchangeBinding {

    public final LinearLayout rootView;

    public final Button exchangeButton;

    public final RecyclerView orderExchangeRecyclerView;

    public final Toolbar toolbar;

    /**
     * Arguments arrive in bind's lookup order; the app bar is taken but not assigned to any field.
     */
    public FragmentCabinetOrderExchangeBinding(LinearLayout rootView, AppBarLayout appBarLayout, Button exchangeButton, RecyclerView orderExchangeRecyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.exchangeButton = exchangeButton;
        this.orderExchangeRecyclerView = orderExchangeRecyclerView;
        this.toolbar = toolbar;
    }

    public static FragmentCabinetOrderExchangeBinding bind(View view) {
        // Example: with the app bar present and exchange_button absent, i is R.id.exchange_button
        // when the throw runs. The message names it, and the last two lookups never happen.
        int i = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        if (appBarLayout != null) {
            i = R.id.exchange_button;
            Button button = (Button) view.findViewById(R.id.exchange_button);
            if (button != null) {
                i = R.id.order_exchange_recycler_view;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.order_exchange_recycler_view);
                if (recyclerView != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                    if (toolbar != null)
                        return new FragmentCabinetOrderExchangeBinding((LinearLayout) view, appBarLayout, button, recyclerView, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentCabinetOrderExchangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the root passed to bind, which is also the view inflate produced.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCabinetOrderExchangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed here only when attachToParent is false, as in the one-argument
        // overload.
        View view = inflater.inflate(R.layout.fragment_cabinet_order_exchange, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
