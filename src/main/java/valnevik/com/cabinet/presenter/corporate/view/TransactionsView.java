/*
 * Callback pair for loading transactions. Success passes the rows and a separate int total rather
 * than a wrapping response.
 */
package valnevik.com.cabinet.presenter.corporate.view;

import valnevik.com.cabinet.model.response.corporate.TransactionsResponseData;

import java.util.List;

public interface TransactionsView {

    void onLoadTransactionsComplete(List<TransactionsResponseData> data, int total);

    void onLoadTransactionsError(Throwable throwable);
}
