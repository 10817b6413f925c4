package valnevik.com.cabinet.presenter.corporate.view;

import valnevik.com.cabinet.model.response.corporate.CreditPayTransactionsResponse;

import java.util.List;

/**
 * Transaction success passes just the data list, not the wrapping response. Grouped invoices
 * report an invoice link, a message string, or a Throwable.
 */
public interface CreditPayTransactionsView {
    void onLoadCreditPayTransactionsComplete(List<CreditPayTransactionsResponse.Data> data);

    void onLoadCreditPayTransactionsError(Throwable throwable);

    void onLoadGroupedInvoicesComplete(String invoiceUrl);

    void onLoadGroupedInvoicesException(String message);

    void onLoadGroupedInvoicesError(Throwable throwable);
}
