/*
 * Loads one page of referral history for a token on an IO thread and delivers the response or the
 * error to the view on the main thread. Subscriptions collect in the public mCompositeDisposable,
 * which the owner can clear to cancel requests still in flight.
 */
package valnevik.com.common.presenter.referral;

import valnevik.com.common.model.referral.response.ReferralHistoryResponse;
import valnevik.com.common.presenter.referral.view.ReferralHistoryView;
import valnevik.com.networking.api.AdminApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReferralHistoryPresenter {

    public ReferralHistoryView mHistoryView;

    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public ReferralHistoryPresenter(ReferralHistoryView historyView) {
        mHistoryView = historyView;
    }

    /**
     * page goes to the API unchanged. Each call is a separate request, so several pages may be in
     * flight at once, and their results reach the view in the order the requests finish.
     */
    public void loadReferralHistory(String token, int page) {
        Disposable disposable = AdminApiFactory.getAdminClient()
                .getReferralHistory(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReferralHistoryResponse>() {
                    @Override
                    public void accept(ReferralHistoryResponse response) throws Exception {
                        mHistoryView.onLoadReferralHistoryComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mHistoryView.onLoadReferralHistoryError(throwable);
                    }
                });
        // Kept so pending requests can be cancelled together through the shared container.
        mCompositeDisposable.add(disposable);
    }
}
