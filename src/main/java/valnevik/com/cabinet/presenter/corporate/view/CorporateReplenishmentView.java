package valnevik.com.cabinet.presenter.corporate.view;

/**
 * Replenishment success yields only an order id string; deposit operations yield only a link string.
 */
public interface CorporateReplenishmentView {
    void onCorporateReplenishmentComplete(String orderId);

    void onCorporateReplenishemntError(Throwable throwable);

    void onDepositOperationComplete(String link);

    void onDepositOperationError(Throwable throwable);
}
