/*
 * Wraps the fragment_booking_passenger_info layout. inflate loads the layout, optionally attaches
 * it, and hands the root to bind, which looks up the single RecyclerView and returns an object
 * holding it alongside the root FrameLayout.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

public final class FragmentBookingPassengerInfoBinding {

    public final FrameLayout rootView;

    public final RecyclerView bookingInfoItemsView;

    public FragmentBookingPassengerInfoBinding(FrameLayout rootView, RecyclerView bookingInfoItemsView) {
        this.rootView = rootView;
        this.bookingInfoItemsView = bookingInfoItemsView;
    }

    /**
     * Throws NullPointerException naming the missing resource when the RecyclerView is absent. The
     * root is cast to FrameLayout, so any other root type fails with ClassCastException.
     */
    public static FragmentBookingPassengerInfoBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.booking_info_items_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.booking_info_items_view)));
        }
        return new FragmentBookingPassengerInfoBinding((FrameLayout) view, recyclerView);
    }

    public static FragmentBookingPassengerInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBookingPassengerInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below lets the parent supply layout params
        // without attaching twice.
        View view = inflater.inflate(R.layout.fragment_booking_passenger_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
