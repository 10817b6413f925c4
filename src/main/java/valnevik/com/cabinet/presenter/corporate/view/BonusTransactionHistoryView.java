/*
 * Callback pair for loading bonus transactions: the response on success, the Throwable on failure.
 */
package valnevik.com.cabinet.presenter.corporate.view;

import valnevik.com.cabinet.model.response.corporate.BonusTransactionResponse;

public interface BonusTransactionHistoryView {
    void onLoadBonusTransactionsComplete(BonusTransactionResponse response);

    void onLoadBonusTransactionsError(Throwable throwable);
}
