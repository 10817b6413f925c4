/*
 * Builds a seating wagon layout of 81 seats: a head view, one view per block of nine seats, and an
 * end view. Each block holds six main seats counted up from 1 and three side seats counted down
 * from 81. The side seats are flagged three-level-side rather than side.
 */
package valnevik.com.railways.model.search.wagon;

import android.content.Context;

import valnevik.com.railways.model.search.AvailableSeat;
import valnevik.com.util.railways.PlacesHandler;
import valnevik.com.widgets.railways.WagonView;

import java.util.ArrayList;
import java.util.List;

public class SeatingWagon extends Wagon {

    public SeatingWagon(PlacesHandler handler, Context context) {
        super(handler, context);
    }

    @Override
    public List<WagonView> createWagon(List<AvailableSeat> availableSeatList, int wagonNumber) {
        mWagonViews.add(getWagonHead());

        int invertedPlacesAmount = getPlacesCount();

        List<Place> places = new ArrayList<>();

        for (int i = 1; i <= invertedPlacesAmount; i++) {
            Place place = new Place(i, isPlaceFree(availableSeatList, i));
            place.setSeating(true);
            places.add(place);

            // Only full groups of six are closed. With 81 seats, the ninth group at i = 54 takes
            // sides 57, 56 and 55, which lowers the bound to 54. The loop then ends with every
            // seat from 1 to 81 placed and none left in the list.
            if (i % 6 == 0) {
                // side places are numbered from the end of the wagon
                for (int t = 0; t < 3; t++) {
                    Place sidePlace = new Place(invertedPlacesAmount, isPlaceFree(availableSeatList, invertedPlacesAmount), false);
                    sidePlace.setThreeLevelSide(true);
                    places.add(sidePlace);
                    invertedPlacesAmount--;
                }


                WagonView wagonView = new WagonView(getContext());
                wagonView.setWagonNumber(wagonNumber);
                wagonView.setListener(mPlacesHandler);
                wagonView.initSeatingPlaces(places);
                mWagonViews.add(wagonView);

                places.clear();
            }
        }

        mWagonViews.add(getWagonEnd());

        return mWagonViews;
    }

    @Override
    public String getWagonType() {
        return SEATING;
    }
}
