/*
 * Callbacks for applying and voiding a referral bonus; both operations report a
 * UseReferralBonusResponse on success and a throwable on failure.
 */
package valnevik.com.cabinet.presenter.orders.view;

import valnevik.com.cabinet.model.orders.response.UseReferralBonusResponse;

public interface UseReferralBonusView {

    void onUseReferralBonusComplete(UseReferralBonusResponse response);

    void onUseReferralBonusError(Throwable error);

    void onVoidReferralBonusResponseComplete(UseReferralBonusResponse response);

    void onVoidReferralBonusResponseError(Throwable error);

}
