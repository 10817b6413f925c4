/*
 * Callbacks a view implements to get the results of two operations, loading the bonus account and
 * moving bonus to deposit. Each has a success method taking its response and a failure method
 * taking a Throwable.
 */
package valnevik.com.cabinet.presenter.corporate.view;

import valnevik.com.cabinet.model.response.corporate.BonusAccountResponse;
import valnevik.com.cabinet.model.response.corporate.BonusToDepositResponse;

public interface BonusAccountView {
    void onBonusAccountLoadComplete(BonusAccountResponse response);

    void onBonusAccountLoadError(Throwable throwable);

    void onTransferBonusToDepositComplete(BonusToDepositResponse response);

    void onTransferBonusToDepositError(Throwable throwable);
}
