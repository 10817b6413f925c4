/*
 * Holds typed references to the seven child views of the item_offer_fare layout together with its
 * LinearLayout root, so callers reach them through final fields instead of repeated lookups.
 * inflate creates the view tree and passes it to bind. bind finds every required child in a fixed
 * order and either returns a filled holder or throws, naming the first child it could not find.
 * The fields are assigned once in the constructor and never reassigned.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemOfferFareBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardContainer;

    @NonNull
    public final LinearLayout fareDescriptionLayout;

    @NonNull
    public final TextView farePrice;

    @NonNull
    public final RadioButton fareRadioButton;

    @NonNull
    public final TextView fareRules;

    @NonNull
    public final TextView fareTitle;

    @NonNull
    public final TextView recommendedFareLabel;

    public ItemOfferFareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardContainer,
            @NonNull LinearLayout fareDescriptionLayout,
            @NonNull TextView farePrice, @NonNull RadioButton fareRadioButton, @NonNull TextView fareRules,
            @NonNull TextView fareTitle, @NonNull TextView recommendedFareLabel) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.fareDescriptionLayout = fareDescriptionLayout;
        this.farePrice = farePrice;
        this.fareRadioButton = fareRadioButton;
        this.fareRules = fareRules;
        this.fareTitle = fareTitle;
        this.recommendedFareLabel = recommendedFareLabel;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfferFareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens in the next step, so the view is added at most once.
        View root = inflater.inflate(R.layout.item_offer_fare, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfferFareBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so a break leaves id holding exactly the
        // missing view. For example, if card_container and fare_description_layout resolve but
        // fare_price does not, id equals R.id.fare_price at the throw below.
        missingId: {
            id = R.id.card_container;
            LinearLayout cardContainer = rootView.findViewById(id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.fare_description_layout;
            LinearLayout fareDescriptionLayout = rootView.findViewById(id);
            if (fareDescriptionLayout == null) {
                break missingId;
            }

            id = R.id.fare_price;
            TextView farePrice = rootView.findViewById(id);
            if (farePrice == null) {
                break missingId;
            }

            id = R.id.fare_radio_button;
            RadioButton fareRadioButton = rootView.findViewById(id);
            if (fareRadioButton == null) {
                break missingId;
            }

            id = R.id.fare_rules;
            TextView fareRules = rootView.findViewById(id);
            if (fareRules == null) {
                break missingId;
            }

            id = R.id.fare_title;
            TextView fareTitle = rootView.findViewById(id);
            if (fareTitle == null) {
                break missingId;
            }

            id = R.id.recommended_fare_label;
            TextView recommendedFareLabel = rootView.findViewById(id);
            if (recommendedFareLabel == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ItemOfferFareBinding((LinearLayout) rootView, cardContainer,
                    fareDescriptionLayout, farePrice, fareRadioButton, fareRules, fareTitle, recommendedFareLabel);
        }
        // getResourceName turns the numeric id into its resource name, so the message identifies
        // the absent child rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
