/*
 * Applies or voids referral bonuses on an order through the admin API client. Each request runs on
 * the io scheduler and its UseReferralBonusResponse is delivered on the Android main thread. The
 * two methods share mCompositeDisposable, which collects their subscriptions. Use and void report
 * through separate success and error callbacks on UseReferralBonusView.
 */
package valnevik.com.cabinet.presenter.orders;

import valnevik.com.cabinet.model.orders.response.UseReferralBonusResponse;
import valnevik.com.cabinet.presenter.orders.view.UseReferralBonusView;
import valnevik.com.networking.api.AdminApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UseReferralBonusPresenter {

    /**
     * Created in the constructor, and it holds the subscriptions of both bonus requests, so
     * clearing or disposing it cancels whichever is still running.
     */
    public CompositeDisposable mCompositeDisposable;
    public UseReferralBonusView mUseReferralBonusView;

    public UseReferralBonusPresenter(UseReferralBonusView view) {
        mCompositeDisposable = new CompositeDisposable();
        mUseReferralBonusView = view;
    }

    public void useReferralBonuses(String amount, String orderId, String email) {
        // The amount string is sent exactly as given. The response goes to the view without any
        // code check, so a refusal from the server shows only inside the response. Request
        // failures go to onUseReferralBonusError.
        final Disposable disposable = AdminApiFactory.getAdminClient().useReferralBonus(amount, orderId, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UseReferralBonusResponse>() {
                    @Override
                    public void accept(UseReferralBonusResponse useReferralBonusResponse) throws Exception {
                        mUseReferralBonusView.onUseReferralBonusComplete(useReferralBonusResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mUseReferralBonusView.onUseReferralBonusError(throwable);
                    }
                });
        // Registering the subscription lets the owner cancel it through the shared composite.
        mCompositeDisposable.add(disposable);
    }

    /**
     * The void request returns the same response type as the use request. Its success goes
     * straight to onVoidReferralBonusResponseComplete without a code check, and stream errors go
     * to onVoidReferralBonusResponseError.
     */
    public void voidReferralBonuses(String orderId, String customerId) {
        Disposable disposable = AdminApiFactory.getAdminClient().voidReferralBonus(orderId, customerId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UseReferralBonusResponse>() {
                    @Override
                    public void accept(UseReferralBonusResponse referralBonusResponse) throws Exception {
                        mUseReferralBonusView.onVoidReferralBonusResponseComplete(referralBonusResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mUseReferralBonusView.onVoidReferralBonusResponseError(throwable);
                    }
                });
        // Same registration as in useReferralBonuses, so one clear of the composite covers both
        // operations.
        mCompositeDisposable.add(disposable);
    }

}
