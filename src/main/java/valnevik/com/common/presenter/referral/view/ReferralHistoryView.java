/*
 * Callbacks through which ReferralHistoryPresenter delivers one loaded history page, or the
 * failure, on the main thread.
 */
package valnevik.com.common.presenter.referral.view;

import valnevik.com.common.model.referral.response.ReferralHistoryResponse;

public interface ReferralHistoryView {

    void onLoadReferralHistoryComplete(ReferralHistoryResponse response);

    void onLoadReferralHistoryError(Throwable throwable);
}
