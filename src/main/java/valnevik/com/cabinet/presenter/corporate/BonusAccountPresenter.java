/*
 * Fetches a user's bonus account and asks to move the bonus into a company deposit. Each request
 * runs on the RxJava io scheduler, and its result or error reaches the view on the Android main
 * thread. Both request methods add their subscription to one shared CompositeDisposable, which
 * onDestroy clears, so onDestroy must run when the screen goes away. Each call starts its own
 * request, and a second call does not cancel the first, so callbacks arrive in the order the
 * requests complete.
 */
package valnevik.com.cabinet.presenter.corporate;

import valnevik.com.cabinet.model.response.corporate.BonusAccountResponse;
import valnevik.com.cabinet.model.response.corporate.BonusToDepositResponse;
import valnevik.com.cabinet.presenter.corporate.view.BonusAccountView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BonusAccountPresenter {
    /**
     * Holds every subscription this presenter starts, so that onDestroy can dispose all of them in
     * one call.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BonusAccountView mBonusAccountView;

    public BonusAccountPresenter(BonusAccountView bonusAccountView) {
        mBonusAccountView = bonusAccountView;
    }

    public void loadBonusAccount(String email) {
        // The chain does nothing until subscribe, so the request is sent only at that point; the
        // Disposable it returns is the only handle for cancelling it.
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().getBonusAccountInfo(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BonusAccountResponse>() {
                    @Override
                    public void accept(BonusAccountResponse response) throws Exception {
                        // If this call throws, RxJava disposes the subscription and passes the
                        // exception to the error consumer below, so the view then gets
                        // onBonusAccountLoadError even though a response arrived.
                        mBonusAccountView.onBonusAccountLoadComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mBonusAccountView.onBonusAccountLoadError(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * companyId is sent as the given string. It is not parsed or checked here.
     */
    public void transferBonusToDeposit(String email, String companyId) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().transferBonusToDeposit(email, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BonusToDepositResponse>() {
                    @Override
                    public void accept(BonusToDepositResponse bonusToDepositResponse) throws Exception {
                        mBonusAccountView.onTransferBonusToDepositComplete(bonusToDepositResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mBonusAccountView.onTransferBonusToDepositError(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Called when the screen is destroyed: pending requests are disposed, so no callback reaches
     * the destroyed view.
     */
    public void onDestroy() {
        // clear() is used instead of dispose() because it leaves the container usable: a request
        // started after this call is still tracked rather than being disposed at once.
        mCompositeDisposable.clear();
    }
}
