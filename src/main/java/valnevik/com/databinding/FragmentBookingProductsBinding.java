/*
 * Binds the fragment_booking_products layout, a FrameLayout root with one RecyclerView child.
 * inflate loads the layout and passes its root to bind, which returns the holder or throws.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

public final class FragmentBookingProductsBinding {

    public final FrameLayout rootView;

    public final RecyclerView bookingProductsView;

    public FragmentBookingProductsBinding(FrameLayout rootView, RecyclerView bookingProductsView) {
        this.rootView = rootView;
        this.bookingProductsView = bookingProductsView;
    }

    public static FragmentBookingProductsBinding bind(View view) {
        // Only one child is required, so the ID is used directly instead of being tracked in a
        // variable. A missing view throws NullPointerException with its resource name.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.booking_products_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.booking_products_view)));
        }
        return new FragmentBookingProductsBinding((FrameLayout) view, recyclerView);
    }

    /**
     * Convenience form with no parent: the root gets no layout params from a container and is not
     * attached.
     */
    public static FragmentBookingProductsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBookingProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_booking_products, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
