/*
 * Builds an open-plan sleeper wagon layout: a head view, one view per compartment, and an end
 * view. Each compartment takes four main places numbered upward from 1. Unless mIsTalgo is set, it
 * also takes two side places counted downward from the last number.
 */
package valnevik.com.railways.model.search.wagon;

import android.content.Context;

import valnevik.com.railways.model.search.AvailableSeat;
import valnevik.com.util.railways.PlacesHandler;
import valnevik.com.widgets.railways.WagonView;

import java.util.ArrayList;
import java.util.List;

public class PlacWagon extends Wagon {

    private boolean mIsTalgo;

    public PlacWagon(PlacesHandler handler, Context context, boolean isTalgo) {
        super(handler, context);
        mIsTalgo = isTalgo;
    }

    @Override
    public List<WagonView> createWagon(List<AvailableSeat> availableSeatList, int wagonNumber) {
        List<Place> places = new ArrayList<>();

        // Counts down as side places are taken, which also lowers the loop bound. With 54 places,
        // the ninth group at i = 36 adds sides 38 and 37 and leaves 36, so places 1–36 are main
        // and 37–54 are side.
        int invertedPlacesAmount = getPlacesCount();

        mWagonViews.add(getWagonHead());

        for (int i = 1; i <= invertedPlacesAmount; i++) {
            places.add(new Place(i, isPlaceFree(availableSeatList, i)));

            if (i % 4 == 0 || i == invertedPlacesAmount) {
                // side places are numbered from the end of the wagon
                if (!mIsTalgo) {
                    // With mIsTalgo set no side places are added, so its 18 places form groups of
                    // 4, 4, 4, 4 and 2.
                    for (int t = 0; t < 2; t++) {
                        places.add(new Place(invertedPlacesAmount, isPlaceFree(availableSeatList, invertedPlacesAmount), true));
                        invertedPlacesAmount--;
                    }
                }

                WagonView wagonView = new WagonView(getContext());
                wagonView.setWagonNumber(wagonNumber);
                wagonView.setListener(mPlacesHandler);
                wagonView.initPlacPlaces(places, mIsTalgo);
                mWagonViews.add(wagonView);

                places.clear();
            }
        }

        mWagonViews.add(getWagonEnd());

        return mWagonViews;
    }

    @Override
    public String getWagonType() {
        return mIsTalgo ? TALGO_PLAC : PLAC;
    }
}
