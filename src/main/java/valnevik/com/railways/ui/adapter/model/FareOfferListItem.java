/*
 * Common type for adapter rows; getItemType doubles as the RecyclerView view type.
 */
package valnevik.com.railways.ui.adapter.model;

public interface FareOfferListItem {
    int ITEM_TYPE_HEADER = 1;
    int ITEM_TYPE_FARE_OFFER = 2;
    int ITEM_TYPE_SECTION = 3;

    int getItemType();
}
