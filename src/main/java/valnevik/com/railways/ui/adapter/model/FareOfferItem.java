/*
 * List entry pairing a fare offer with the car it applies to; the adapter builds seat place types
 * from the car's seat map and hands both to the row binding and click listener.
 */
package valnevik.com.railways.ui.adapter.model;

import valnevik.com.railways.model.search.Car;
import valnevik.com.railways.model.search.FareOffer;

public class FareOfferItem implements FareOfferListItem {
    public FareOffer mFareOffer;
    public Car mCar;

    public FareOfferItem(FareOffer fareOffer, Car car) {
        mFareOffer = fareOffer;
        mCar = car;
    }

    public Car getCar() {
        return mCar;
    }

    public FareOffer getFareOffer() {
        return mFareOffer;
    }

    @Override
    public int getItemType() {
        return FareOfferListItem.ITEM_TYPE_FARE_OFFER;
    }
}
