/*
 * List entry wrapping one Journey and reporting the header view type, so FareOffersAdapter renders
 * it with its header holder.
 */
package valnevik.com.railways.ui.adapter.model;

import valnevik.com.railways.model.search.Journey;

public class FareOfferHeaderItem implements FareOfferListItem {

    public Journey mJourney;

    public FareOfferHeaderItem(Journey journey) {
        mJourney = journey;
    }

    public Journey getJourney() {
        return mJourney;
    }

    @Override
    public int getItemType() {
        return FareOfferListItem.ITEM_TYPE_HEADER;
    }
}
