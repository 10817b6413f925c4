/*
 * Callbacks for a bonus screen with three operations: loading, using and voiding bonuses. Each
 * operation has its own response type and a throwable error callback, and a separate error
 * callback carries only a message.
 */
package valnevik.com.cabinet.presenter.orders.view;

import valnevik.com.cabinet.model.orders.BonusResponse;
import valnevik.com.cabinet.model.orders.UseBonusResponse;
import valnevik.com.cabinet.model.orders.VoidBonusResponse;

public interface UserBonusesView {

    void onLoadBonusesComplete(BonusResponse bonusResponse);

    void onLoadBonusError(Throwable error);

    void onUseBonusComplete(UseBonusResponse response);

    void onUseBonusError(Throwable error);

    void onError(String errorMessage);

    void onVoidBonusComplete(VoidBonusResponse response);

    void onVoidBonusError(Throwable error);

}
