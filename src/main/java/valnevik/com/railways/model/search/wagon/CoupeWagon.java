/*
 * Builds the on-screen layout of a coupe wagon as a list of views: a head view, one view per group
 * of four consecutive places, and an end view. A place is marked free when its number appears in
 * the available seat list. The mIsTalgo flag selects both the place count and how each group is
 * drawn.
 */
package valnevik.com.railways.model.search.wagon;

import android.content.Context;

import valnevik.com.railways.model.search.AvailableSeat;
import valnevik.com.util.railways.PlacesHandler;
import valnevik.com.widgets.railways.WagonView;

import java.util.ArrayList;
import java.util.List;

public class CoupeWagon extends Wagon {

    private boolean mIsTalgo;

    public CoupeWagon(PlacesHandler handler, Context context, boolean isTalgo) {
        super(handler, context);
        mIsTalgo = isTalgo;
    }

    @Override
    public List<WagonView> createWagon(List<AvailableSeat> availableSeatList, int wagonNumber) {
        List<Place> places = new ArrayList<>();

        mWagonViews.add(getWagonHead());

        for (int i = 1; i <= getPlacesCount(); i++) {
            WagonView wagonView = new WagonView(getContext());
            wagonView.setWagonNumber(wagonNumber);
            wagonView.setListener(mPlacesHandler);
            places.add(new Place(i, isPlaceFree(availableSeatList, i)));

            // Closes a full group of four, or the last partial group; 36 places give nine views,
            // and the mIsTalgo count of 12 gives three.
            if (i % 4 == 0 || i == getPlacesCount()) {
                wagonView.initCoupePlaces(places, mIsTalgo);
                mWagonViews.add(wagonView);
                places.clear();
            }
        }

        mWagonViews.add(getWagonEnd());

        return mWagonViews;
    }

    @Override
    public String getWagonType() {
        return mIsTalgo ? TALGO_COUPE : COUPE;
    }
}
