/*
 * Gives typed access to the views of the item_cabinet_surcharge_order_header layout, whose root
 * must be a LinearLayout. inflate builds the layout and passes its root to bind. bind looks up
 * each required child by id and creates the binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the missing id.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnevik.R;

public final class ItemCabinetSurchargeOrderHeaderBinding {
    public final LinearLayout rootView;

    public final LinearLayout flightsContainer;

    public final TextView totalPrice;

    public ItemCabinetSurchargeOrderHeaderBinding(LinearLayout rootView, LinearLayout flightsContainer,
            TextView totalPrice) {
        this.rootView = rootView;
        this.flightsContainer = flightsContainer;
        this.totalPrice = totalPrice;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCabinetSurchargeOrderHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the call returns the layout's own root rather than the parent,
        // which bind needs. The parent only supplies layout parameters here, and it must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_cabinet_surcharge_order_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCabinetSurchargeOrderHeaderBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // Any break skips the return and falls through to the exception below, so the constructor
        // runs only after both lookups succeed.
        missingId: {
            id = R.id.flights_container;
            LinearLayout flightsContainer = rootView.findViewById(id);
            if (flightsContainer == null) {
                break missingId;
            }

            id = R.id.total_price;
            TextView totalPrice = rootView.findViewById(id);
            if (totalPrice == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemCabinetSurchargeOrderHeaderBinding((LinearLayout) rootView, flightsContainer,
                    totalPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
