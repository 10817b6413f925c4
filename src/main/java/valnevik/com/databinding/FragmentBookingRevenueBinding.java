/*
 * Binds the fragment_booking_revenue layout: inflate produces the view tree, and bind checks for
 * the revenue RecyclerView and wraps it with the FrameLayout root.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

public final class FragmentBookingRevenueBinding {

    public final FrameLayout rootView;

    public final RecyclerView revenueRecyclerView;

    public FragmentBookingRevenueBinding(FrameLayout rootView, RecyclerView revenueRecyclerView) {
        this.rootView = rootView;
        this.revenueRecyclerView = revenueRecyclerView;
    }

    public static FragmentBookingRevenueBinding bind(View view) {
        // findViewById searches the root and its descendants. When nothing matches it returns
        // null, and bind throws instead of returning a half-filled holder.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.revenue_recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.revenue_recycler_view)));
        }
        return new FragmentBookingRevenueBinding((FrameLayout) view, recyclerView);
    }

    public static FragmentBookingRevenueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBookingRevenueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params at this point; attachment happens
        // through addView below when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_booking_revenue, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
