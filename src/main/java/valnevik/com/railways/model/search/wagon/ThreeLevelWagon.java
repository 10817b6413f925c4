/*
 * Builds a three-level wagon layout: a head view, one view per group of six places, and an end
 * view. Every place is flagged three-level and is marked free when its number is in the available
 * seat list.
 */
package valnevik.com.railways.model.search.wagon;

import android.content.Context;

import valnevik.com.railways.model.search.AvailableSeat;
import valnevik.com.util.railways.PlacesHandler;
import valnevik.com.widgets.railways.WagonView;

import java.util.ArrayList;
import java.util.List;

public class ThreeLevelWagon extends Wagon {

    public ThreeLevelWagon(PlacesHandler handler, Context context) {
        super(handler, context);
    }

    @Override
    public List<WagonView> createWagon(List<AvailableSeat> availableSeatList, int wagonNumber) {
        mWagonViews.add(getWagonHead());

        List<Place> places = new ArrayList<>();

        for (int i = 1; i <= getPlacesCount(); i++) {
            WagonView wagonView = new WagonView(getContext());
            wagonView.setWagonNumber(wagonNumber);
            wagonView.setListener(mPlacesHandler);
            places.add(new Place(i, isPlaceFree(availableSeatList, i), false, false, true));

            // Sixty places give ten full groups of six. The i == getPlacesCount() check would
            // close a shorter last group if the count were not a multiple of six.
            if (i % 6 == 0 || i == getPlacesCount()) {
                wagonView.initThreeLevelPlaces(places);
                mWagonViews.add(wagonView);
                places.clear();
            }
        }

        mWagonViews.add(getWagonEnd());

        return mWagonViews;
    }

    @Override
    public String getWagonType() {
        return THREE_LEVEL;
    }
}
