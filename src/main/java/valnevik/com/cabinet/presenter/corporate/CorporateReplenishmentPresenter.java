/*
 * Starts a corporate replenishment and a deposit operation through the cabinet API, each on the io
 * scheduler, with results delivered to the view on the main thread. Neither success path checks a
 * success flag; instead the view receives one value taken from the response data: the id for a
 * replenishment and the link for a deposit operation. Any exception, including one thrown while
 * reading that value, ends in the view's error callback. Both subscriptions go into
 * mCompositeDisposable.
 */
package valnevik.com.cabinet.presenter.corporate;

import valnevik.com.cabinet.model.response.corporate.DepositOperationResponse;
import valnevik.com.cabinet.model.response.corporate.ReplenishmentResponse;
import valnevik.com.cabinet.presenter.corporate.view.CorporateReplenishmentView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CorporateReplenishmentPresenter {
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public CorporateReplenishmentView mView;

    public CorporateReplenishmentPresenter(CorporateReplenishmentView view) {
        mView = view;
    }

    /**
     * sum is a String and is sent without parsing, so its format is whatever the caller supplies.
     */
    public void corporateReplenishment(String email, String companyId, String sum) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().corporateReplenishment(email, companyId, sum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReplenishmentResponse>() {
                    @Override
                    public void accept(ReplenishmentResponse response) throws Exception {
                        // Only the id is passed on. If getData() returned null, the resulting
                        // NullPointerException would be sent by RxJava to the error consumer
                        // below.
                        mView.onCorporateReplenishmentComplete(response.getData().getId());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onCorporateReplenishemntError(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    public void depositOperation(String userId, String companyId, String sum, String sendToEmails) {
        // The argument order differs from this method's: the API takes companyId, sum, userId,
        // sendToEmails, so userId moves from first to third place.
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().depositOperation(companyId, sum, userId, sendToEmails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DepositOperationResponse>() {
                    @Override
                    public void accept(DepositOperationResponse response) throws Exception {
                        // The view receives only the link string from the response data, not the
                        // whole response.
                        mView.onDepositOperationComplete(response.getData().getLink());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onDepositOperationError(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);
    }
}
