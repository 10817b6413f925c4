package valnevik.com.cabinet.presenter.corporate.view;

/**
 * Replenishment success yields only a URL string; deposit operations yield only a status string.
 */
public interface CorporateReplenishmentView {
    void onCorporateReplenishmentComplete(String url);

    void onCorporateReplenishemntError(Throwable throwable);

    void onDepositOperationComplete(String status);

    void onDepositOperationError(Throwable throwable);
}
