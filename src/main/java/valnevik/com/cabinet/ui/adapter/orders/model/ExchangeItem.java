/*
 * Holds one Exchange as a list entry that reports TYPE_EXCHANGE, so a consumer can branch on the
 * code and then read the object.
 */
package valnevik.com.cabinet.ui.adapter.orders.model;

import valnevik.com.cabinet.model.orders.Exchange;

public class ExchangeItem implements ListItem {

    public Exchange mExchange;

    public ExchangeItem(Exchange exchange) {
        mExchange = exchange;
    }

    public Exchange getExchange() {
        return mExchange;
    }

    @Override
    public int getItemType() {
        return TYPE_EXCHANGE;
    }
}
