/*
 * Binds the fragment_cabinet_order_compulsory_refund layout: an action Button, an app bar, a
 * refund RecyclerView and a toolbar inside a LinearLayout root. Both inflate overloads end in
 * bind. bind resolves the children in that order and builds the holder, or throws naming the first
 * missing view.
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

public final class FragmentCabinetOrderCompulsoryRefundBinding {

    public final LinearLayout rootView;

    public final Button actionButton;

    public final RecyclerView orderRefundRecyclerView;

    public final Toolbar toolbar;

    /**
     * Takes the app bar between the button and the list but keeps no reference to it; callers must
     * still pass arguments in this order.
     */
    public FragmentCabinetOrderCompulsoryRefundBinding(LinearLayout rootView, Button actionButton, AppBarLayout appBarLayout, RecyclerView orderRefundRecyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.orderRefundRecyclerView = orderRefundRecyclerView;
        this.toolbar = toolbar;
    }

    public static FragmentCabinetOrderCompulsoryRefundBinding bind(View view) {
        // The button is checked before the app bar here, so with both missing the error names
        // action_button.
        int i = R.id.action_button;
        Button button = (Button) view.findViewById(R.id.action_button);
        if (button != null) {
            i = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
            if (appBarLayout != null) {
                i = R.id.order_refund_recycler_view;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.order_refund_recycler_view);
                if (recyclerView != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                    if (toolbar != null)
                        return new FragmentCabinetOrderCompulsoryRefundBinding((LinearLayout) view, button, appBarLayout, recyclerView, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent for layout params and no attachment.
     */
    public static FragmentCabinetOrderCompulsoryRefundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With attachToParent true the parent must be non-null, because addView is called on it
     * directly.
     */
    public static FragmentCabinetOrderCompulsoryRefundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_cabinet_order_compulsory_refund, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
