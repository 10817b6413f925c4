/*
 * Callbacks for a payment-link request: the result as a response object or a plain URL, or an
 * error.
 */
package valnevik.com.cabinet.presenter.orders.view;

import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse;

public interface GetPaymentLinkView {

    void onLinkLoadSuccess(PaymentLinkResponse response);

    void onLoadSuccess(String url);

    void onLoadError(Throwable e);

}
