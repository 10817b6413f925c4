/*
 * Callbacks for an exchange screen: loaded details, a completed rejection, a sent message, and one
 * shared error handler.
 */
package valnevik.com.cabinet.presenter.orders.view;

import valnevik.com.cabinet.model.response.ExchangeDetailsResponse;

public interface ExchangeDetailsView {

    void onError(Throwable throwable);

    void onLoadExchangeDetailsComplete(ExchangeDetailsResponse response);

    void onRejectComplete();

    void onSendMessageComplete();

}
