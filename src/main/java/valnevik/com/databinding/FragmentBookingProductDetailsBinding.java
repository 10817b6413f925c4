/*
 * Holds the views of the fragment_booking_product_details layout: a description LinearLayout, a
 * SwitchView and a title TextView under a LinearLayout root. inflate builds the view tree and
 * delegates to bind. bind looks the three children up in a fixed order and stops at the first one
 * that is missing.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import valnevik.com.widgets.common.SwitchView;

import com.valnevik.R;

public final class FragmentBookingProductDetailsBinding {

    public final LinearLayout rootView;

    public final LinearLayout descriptionLayout;

    public final SwitchView switcher;

    public final TextView titleTextView;

    public FragmentBookingProductDetailsBinding(LinearLayout rootView, LinearLayout descriptionLayout, SwitchView switcher, TextView titleTextView) {
        this.rootView = rootView;
        this.descriptionLayout = descriptionLayout;
        this.switcher = switcher;
        this.titleTextView = titleTextView;
    }

    public static FragmentBookingProductDetailsBinding bind(View view) {
        // Lookups run descriptionLayout, switcher, then titleTextView. For example, if only the
        // title is absent, i ends as R.id.titleTextView and the exception message names that
        // resource.
        int i = R.id.descriptionLayout;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.descriptionLayout);
        if (linearLayout != null) {
            i = R.id.switcher;
            SwitchView switchView = (SwitchView) view.findViewById(R.id.switcher);
            if (switchView != null) {
                i = R.id.titleTextView;
                TextView textView = (TextView) view.findViewById(R.id.titleTextView);
                if (textView != null)
                    return new FragmentBookingProductDetailsBinding((LinearLayout) view, linearLayout, switchView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentBookingProductDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBookingProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and bind needs that root to cast and search.
        View view = inflater.inflate(R.layout.fragment_booking_product_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
