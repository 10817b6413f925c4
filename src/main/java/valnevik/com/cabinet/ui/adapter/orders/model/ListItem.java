/*
 * Shared contract for order list entries: each entry reports one of the integer type codes
 * declared here.
 */
package valnevik.com.cabinet.ui.adapter.orders.model;

public interface ListItem {
    int TYPE_PRODUCT = 1;
    int TYPE_REFUND = 2;
    int TYPE_EXCHANGE = 3;
    int TYPE_INFO = 4;
    int TYPE_PASSENGER = 6;
    int TYPE_NOTES = 8;
    int TYPE_BOARDING_PASSES = 9;
    int TYPE_SEGMENT = 10;

    int getItemType();

}
