/*
 * Holds a filter row carrying the minimum and maximum price as unparsed strings. getType always
 * reports TYPE_PRICE_RANGE.
 */
package valnevik.com.avia.ui.adapter.search.model;

public class PriceRangeFilterItem implements FilterItem {

    public String mMinPrice;
    public String mMaxPrice;

    public PriceRangeFilterItem(String minPrice, String maxPrice) {
        mMinPrice = minPrice;
        mMaxPrice = maxPrice;
    }

    public String getMaxPrice() {
        return mMaxPrice;
    }

    public String getMinPrice() {
        return mMinPrice;
    }

    @Override
    public int getType() {
        return TYPE_PRICE_RANGE;
    }
}
