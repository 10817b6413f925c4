/*
 * Callbacks through which ReferralAccountDetailsPresenter returns loaded account details, or the
 * failure, on the main thread.
 */
package valnevik.com.common.presenter.referral.view;

import valnevik.com.common.model.referral.response.ReferralAccountResponse;

public interface ReferralAccountDetailsView {

    void onLoadReferralAccountDetailsComplete(ReferralAccountResponse response);

    void onLoadReferralAccountDetailsError(Throwable throwable);
}
