/*
 * Callbacks for a refund screen: loaded details, approval, rejection and message sending, plus one
 * error that carries a throwable and one that carries nothing.
 */
package valnevik.com.cabinet.presenter.orders.view;

import valnevik.com.cabinet.model.response.RefundDetailsResponse;

public interface RefundDetailsView {

    void onSendMessageComplete();

    void onApproveComplete();

    void onRejectComplete();

    void onLoadRefudDetailsComplete(RefundDetailsResponse response);

    void logRefundError(Throwable error);

    void onError();

}
