/*
 * Fetches a customer's finances from the cabinet api and passes the whole FinancesResponse to one
 * FinancesView. The request runs on the io scheduler and results arrive on the main thread.
 * onDestroy clears the shared CompositeDisposable to cancel a request that is still pending.
 */
package valnevik.com.cabinet.presenter;

import valnevik.com.cabinet.model.response.FinancesResponse;
import valnevik.com.cabinet.presenter.view.FinancesView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FinancesPresenter {

    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public FinancesView mFinancesView;

    public FinancesPresenter(FinancesView financesView) {
        mFinancesView = financesView;
    }

    /**
     * Each call starts a new request without cancelling an earlier one. Two quick calls can
     * therefore each reach the view, in the order they finish.
     */
    public void loadFinances(String customerId) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().getFinances(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FinancesResponse>() {
                    @Override
                    public void accept(FinancesResponse response) throws Exception {
                        mFinancesView.onFinancesLoadComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mFinancesView.onFinancesLoadError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Using clear() rather than dispose() keeps the container reusable, so loadFinances still
     * works afterwards.
     */
    public void onDestroy() {
        mCompositeDisposable.clear();
    }
}
