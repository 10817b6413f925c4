/*
 * Callbacks for balance processing: a response on success, a throwable on failure, or an exception
 * passed as text.
 */
package valnevik.com.cabinet.presenter.orders.view;

import valnevik.com.cabinet.model.orders.response.BalanceProcessResponse;

public interface ProcessBalanceView {

    void onProcessBalanceComplete(BalanceProcessResponse response);

    void onProcessBalanceError(Throwable error);

    void onProcessBalanceException(String exception);

}
