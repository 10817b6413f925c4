/*
 * Fetches referral account details for a token on an IO thread and hands the response or the error
 * to the view on the Android main thread. Each request's subscription is kept in
 * mCompositeDisposable, so onDestroy can cancel requests still running. After that, the view hears
 * nothing from them.
 */
package valnevik.com.common.presenter.referral;

import valnevik.com.common.model.referral.response.ReferralAccountResponse;
import valnevik.com.common.presenter.referral.view.ReferralAccountDetailsView;
import valnevik.com.networking.api.AdminApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Pass a view in the constructor; it stays fixed for the presenter's lifetime.
 */
public class ReferralAccountDetailsPresenter {

    public ReferralAccountDetailsView mDetailsView;

    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public ReferralAccountDetailsPresenter(ReferralAccountDetailsView detailsView) {
        mDetailsView = detailsView;
    }

    public void loadReferralAccountDetails(String token) {
        Disposable disposable = AdminApiFactory.getAdminClient().getReferralAccountDetails(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReferralAccountResponse>() {
                    @Override
                    public void accept(ReferralAccountResponse response) throws Exception {
                        mDetailsView.onLoadReferralAccountDetailsComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mDetailsView.onLoadReferralAccountDetailsError(throwable);
                    }
                });
        // Tracking the subscription is what lets onDestroy cancel it, so a view that is gone is
        // never called back.
        mCompositeDisposable.add(disposable);
    }

    public void onDestroy() {
        // clear disposes every tracked request but leaves the container usable, so
        // loadReferralAccountDetails still works after this call.
        mCompositeDisposable.clear();
    }
}
