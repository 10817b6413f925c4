/*
 * Builds the layout of a lux wagon as a head view, groups of places and an end view, all appended
 * to the view list inherited from Wagon. The mIsTalgo flag picks the builder: one puts places in
 * groups of four, the other puts them in pairs marked as lux. Both private builders add to
 * mWagonViews directly and return that same list. createWagon ignores what they return, so it must
 * add the head before calling them and the end after.
 */
package valnevik.com.railways.model.search.wagon;

import android.content.Context;

import valnevik.com.railways.model.search.AvailableSeat;
import valnevik.com.util.railways.PlacesHandler;
import valnevik.com.widgets.railways.WagonView;

import java.util.ArrayList;
import java.util.List;

public class LuxWagon extends Wagon {

    private boolean mIsTalgo;

    public LuxWagon(PlacesHandler handler, Context context, boolean isTalgo) {
        super(handler, context);
        mIsTalgo = isTalgo;
    }

    private List<WagonView> createHorizontalLuxWagon(int placesCount, List<AvailableSeat> availableSeatList, int wagonNumber) {
        List<Place> places = new ArrayList<>();

        for (int i = 1; i <= placesCount; i++) {
            WagonView wagonView = new WagonView(getContext());
            wagonView.setWagonNumber(wagonNumber);
            wagonView.setListener(mPlacesHandler);
            // Each place is flagged lux and not side, and places go in pairs, so 20 places give
            // ten views.
            places.add(new Place(i, isPlaceFree(availableSeatList, i), false, true));

            if (i % 2 == 0 || i == placesCount) {
                wagonView.initLuxPlaces(places, mIsTalgo);
                mWagonViews.add(wagonView);
                places.clear();
            }
        }

        return mWagonViews;
    }

    private List<WagonView> createTalgoLuxWagon(int placesCount, List<AvailableSeat> availableSeatList, int wagonNumber) {
        List<Place> places = new ArrayList<>();

        for (int i = 1; i <= placesCount; i++) {
            WagonView wagonView = new WagonView(getContext());
            wagonView.setWagonNumber(wagonNumber);
            wagonView.setListener(mPlacesHandler);
            places.add(new Place(i, isPlaceFree(availableSeatList, i)));

            // Ten places split into groups of 4, 4 and 2; the i == placesCount check closes the
            // last group of two.
            if (i % 4 == 0 || i == placesCount) {
                wagonView.initLuxPlaces(places, mIsTalgo);
                mWagonViews.add(wagonView);
                places.clear();
            }
        }

        return mWagonViews;
    }

    @Override
    public List<WagonView> createWagon(List<AvailableSeat> availableSeatList, int wagonNumber) {
        mWagonViews.add(getWagonHead());

        if (mIsTalgo) {
            createTalgoLuxWagon(getPlacesCount(), availableSeatList, wagonNumber);
        } else {
            createHorizontalLuxWagon(getPlacesCount(), availableSeatList, wagonNumber);
        }

        mWagonViews.add(getWagonEnd());

        return mWagonViews;
    }

    @Override
    public String getWagonType() {
        return mIsTalgo ? TALGO_LUX : LUX_HORIOZONTAL;
    }
}
