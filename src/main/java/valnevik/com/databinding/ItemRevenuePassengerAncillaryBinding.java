/*
 * Binds the item_revenue_passenger_ancillary layout, exposing its LinearLayout root, a passenger
 * name TextView and a segments LinearLayout. inflate creates the view tree and hands it to bind.
 * bind checks the name view first, then the segments layout, and throws naming whichever is first
 * absent.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemRevenuePassengerAncillaryBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView passengerFullName;
    @NonNull
    public final LinearLayout segmentsLayout;

    public ItemRevenuePassengerAncillaryBinding(@NonNull LinearLayout rootView, @NonNull TextView passengerFullName,
            @NonNull LinearLayout segmentsLayout) {
        this.rootView = rootView;
        this.passengerFullName = passengerFullName;
        this.segmentsLayout = segmentsLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRevenuePassengerAncillaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; the addView below attaches the root once
        // when asked, and dereferences parent.
        View root = inflater.inflate(R.layout.item_revenue_passenger_ancillary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRevenuePassengerAncillaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the lookup in progress, so if passenger_full_name is found but
            // segments_layout is not, the message names segments_layout.
            id = R.id.passenger_full_name;
            TextView passengerFullName = rootView.findViewById(id);
            if (passengerFullName == null) {
                break missingId;
            }

            id = R.id.segments_layout;
            LinearLayout segmentsLayout = rootView.findViewById(id);
            if (segmentsLayout == null) {
                break missingId;
            }

            // Reached only after both children resolved; a root that is not a LinearLayout makes
            // the cast throw.
            return new ItemRevenuePassengerAncillaryBinding((LinearLayout) rootView, passengerFullName,
                    segmentsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
