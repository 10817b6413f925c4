/*
 * Loads tariff rule text for a user's order in a given locale from the orders API and hands one
 * string to a GetTarifView. The request runs on the io scheduler, results arrive on the main
 * thread, and each subscription is kept in a CompositeDisposable created with the presenter.
 */
package valnevik.com.presenter.orders;

import valnevik.com.cabinet.model.orders.response.GetTarifResponse;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GetTarifPresenter {

    public GetTarifView mGetTarifView;

    public CompositeDisposable mCompositeDisposable;

    public GetTarifPresenter(GetTarifView getTarifView) {
        mGetTarifView = getTarifView;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Each call starts a separate request; calling again before the first finishes can deliver two
     * onTarifLoadComplete callbacks, in the order the requests complete.
     */
    public void loadTarifRules(String userId, String orderId, String locale) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi()
                .getTarifRules(userId, orderId, locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetTarifResponse>() {
                    @Override
                    public void accept(GetTarifResponse getTarifResponse) throws Exception {
                        // Prefers the site rule: a non-null getRuleSite is passed on even when it
                        // is empty, and only otherwise is getRule passed, which may itself be
                        // null.
                        if (getTarifResponse.getRuleSite() != null) {
                            mGetTarifView.onTarifLoadComplete(getTarifResponse.getRuleSite());
                        } else {
                            mGetTarifView.onTarifLoadComplete(getTarifResponse.getRule());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mGetTarifView.onTarifLoadError(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);
    }
}
