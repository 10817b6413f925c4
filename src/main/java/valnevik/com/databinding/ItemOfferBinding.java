/*
 * Binds the item_offer layout, a LinearLayout root exposing baggage icon and text, final and
 * initial prices, offer type, promo text, seats-left text, and a flights container. inflate
 * creates the layout and passes the root to bind. bind resolves eight children by id and returns a
 * binding only when all are found. offerContainer is not looked up: it is the root itself, so
 * offerContainer and rootView refer to the same view.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnevik.R;

public final class ItemOfferBinding {
    public final LinearLayout rootView;

    public final ImageView baggageIcon;

    public final TextView baggageText;

    public final TextView finalOfferPrice;

    public final LinearLayout flightsContainer;

    public final TextView initialOfferPrice;

    /**
     * Set from the root view in bind, so it is the same object as rootView rather than a separate
     * child.
     */
    public final LinearLayout offerContainer;

    public final TextView offerType;

    public final TextView promoText;

    public final TextView seatsLeftText;

    public ItemOfferBinding(LinearLayout rootView, ImageView baggageIcon, TextView baggageText,
            TextView finalOfferPrice, LinearLayout flightsContainer, TextView initialOfferPrice,
            LinearLayout offerContainer, TextView offerType, TextView promoText, TextView seatsLeftText) {
        this.rootView = rootView;
        this.baggageIcon = baggageIcon;
        this.baggageText = baggageText;
        this.finalOfferPrice = finalOfferPrice;
        this.flightsContainer = flightsContainer;
        this.initialOfferPrice = initialOfferPrice;
        this.offerContainer = offerContainer;
        this.offerType = offerType;
        this.promoText = promoText;
        this.seatsLeftText = seatsLeftText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the item's own root, which bind requires. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOfferBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // Lookups run baggage_icon, baggage_text, final_offer_price, flights_container,
        // initial_offer_price, offer_type, promo_text, seats_left_text. The first null among them
        // is the one reported.
        missingId: {
            id = R.id.baggage_icon;
            ImageView baggageIcon = rootView.findViewById(id);
            if (baggageIcon == null) {
                break missingId;
            }

            id = R.id.baggage_text;
            TextView baggageText = rootView.findViewById(id);
            if (baggageText == null) {
                break missingId;
            }

            id = R.id.final_offer_price;
            TextView finalOfferPrice = rootView.findViewById(id);
            if (finalOfferPrice == null) {
                break missingId;
            }

            id = R.id.flights_container;
            LinearLayout flightsContainer = rootView.findViewById(id);
            if (flightsContainer == null) {
                break missingId;
            }

            id = R.id.initial_offer_price;
            TextView initialOfferPrice = rootView.findViewById(id);
            if (initialOfferPrice == null) {
                break missingId;
            }

            // No lookup and no id update happen here, so this step can never trigger the
            // missing-id path. It fails only with ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout offerContainer = (LinearLayout) rootView;

            // id moves straight from initial_offer_price to offer_type. For example, a missing
            // promo_text still reports promo_text, because id was reassigned just before that
            // lookup.
            id = R.id.offer_type;
            TextView offerType = rootView.findViewById(id);
            if (offerType == null) {
                break missingId;
            }

            id = R.id.promo_text;
            TextView promoText = rootView.findViewById(id);
            if (promoText == null) {
                break missingId;
            }

            id = R.id.seats_left_text;
            TextView seatsLeftText = rootView.findViewById(id);
            if (seatsLeftText == null) {
                break missingId;
            }

            // rootView and offerContainer are both casts of the same root view, passed as two
            // arguments.
            return new ItemOfferBinding((LinearLayout) rootView, baggageIcon, baggageText, finalOfferPrice,
                    flightsContainer, initialOfferPrice, offerContainer, offerType, promoText, seatsLeftText);
        }
        // Reached only by a break, so id is the last id assigned before the failed lookup and
        // never refers to offerContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
