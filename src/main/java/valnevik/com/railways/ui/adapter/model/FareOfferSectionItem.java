/*
 * Section row carrying a service class, a price string and a fare offer; equality and hashing use
 * only class and price, so two sections with the same class and price compare equal whatever their
 * fare offer.
 */
package valnevik.com.railways.ui.adapter.model;

import valnevik.com.railways.model.search.FareOffer;

public class FareOfferSectionItem implements FareOfferListItem {
    public String mServiceClass;
    public String mPrice;
    public FareOffer mFareOffer;

    public FareOfferSectionItem(String serviceClass, String price, FareOffer fareOffer) {
        mServiceClass = serviceClass;
        mPrice = price;
        mFareOffer = fareOffer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || FareOfferSectionItem.class != o.getClass()) return false;
        FareOfferSectionItem that = (FareOfferSectionItem) o;
        // A null service class or price on this item throws here, while nulls on the other item
        // just make String.equals return false.
        if (!mServiceClass.equals(that.mServiceClass)) return false;
        return mPrice.equals(that.mPrice);
    }

    public FareOffer getFareOffer() {
        return mFareOffer;
    }

    @Override
    public int hashCode() {
        int result = mServiceClass.hashCode();
        result = 31 * result + mPrice.hashCode();
        return result;
    }

    @Override
    public int getItemType() {
        return FareOfferListItem.ITEM_TYPE_SECTION;
    }
}
