/*
 * Binds the item_low_prices_calendar layout, whose root is a FrameLayout. It exposes a date text,
 * a price text, a line view, a search image, and two ShimmerFrameLayout containers, each with an
 * inner placeholder view, one for the date and one for the price. inflate creates the layout and
 * calls bind. bind performs eight id lookups in a fixed order and returns a binding only when all
 * eight succeed. Otherwise it throws a NullPointerException naming the first missing id.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnevik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemLowPricesCalendarBinding {
    public final FrameLayout rootView;

    public final TextView date;

    /**
     * Typed as a plain View, so any view class with the line id is accepted.
     */
    public final View line;

    public final TextView price;

    public final ImageView searchImage;

    /**
     * ShimmerFrameLayout comes from the Facebook shimmer library. Its placeholder child is held
     * separately in shimmerDateView.
     */
    public final ShimmerFrameLayout shimmerDateLayout;

    public final View shimmerDateView;

    public final ShimmerFrameLayout shimmerPriceLayout;

    public final View shimmerPriceView;

    public ItemLowPricesCalendarBinding(FrameLayout rootView, TextView date, View line, TextView price,
            ImageView searchImage, ShimmerFrameLayout shimmerDateLayout, View shimmerDateView,
            ShimmerFrameLayout shimmerPriceLayout, View shimmerPriceView) {
        this.rootView = rootView;
        this.date = date;
        this.line = line;
        this.price = price;
        this.searchImage = searchImage;
        this.shimmerDateLayout = shimmerDateLayout;
        this.shimmerDateView = shimmerDateView;
        this.shimmerPriceLayout = shimmerPriceLayout;
        this.shimmerPriceView = shimmerPriceView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemLowPricesCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the FrameLayout root is returned. The root is then added to parent
        // only when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_low_prices_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLowPricesCalendarBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // Lookups run date, line, price, search_image, shimmer_date_layout, shimmer_date_view,
        // shimmer_price_layout, shimmer_price_view. For example, when shimmer_date_view and
        // shimmer_price_view are both missing, the message names shimmer_date_view.
        missingId: {
            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.line;
            // Because the target is View, this lookup never fails on type; only an absent id
            // breaks out.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.search_image;
            ImageView searchImage = rootView.findViewById(id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.shimmer_date_layout;
            // The assigned type drives findViewById's generic cast. A view with this id that is
            // not a ShimmerFrameLayout throws ClassCastException instead of reaching the
            // missing-id path.
            ShimmerFrameLayout shimmerDateLayout = rootView.findViewById(id);
            if (shimmerDateLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_date_view;
            View shimmerDateView = rootView.findViewById(id);
            if (shimmerDateView == null) {
                break missingId;
            }

            id = R.id.shimmer_price_layout;
            ShimmerFrameLayout shimmerPriceLayout = rootView.findViewById(id);
            if (shimmerPriceLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_price_view;
            View shimmerPriceView = rootView.findViewById(id);
            if (shimmerPriceView == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast; the placeholder views are stored as
            // plain View.
            return new ItemLowPricesCalendarBinding((FrameLayout) rootView, date, line, price, searchImage,
                    shimmerDateLayout, shimmerDateView, shimmerPriceLayout, shimmerPriceView);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
