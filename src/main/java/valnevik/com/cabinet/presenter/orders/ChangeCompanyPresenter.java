/*
 * Sends one request that moves an order to another company and passes the outcome to
 * ChangeCompanyView. The request runs on the io scheduler and its callbacks run on the Android
 * main thread, so the view is only touched on the UI thread. Each subscription is kept in the
 * composite so that onDestroy can cancel calls that are still pending.
 */
package valnevik.com.cabinet.presenter.orders;

import valnevik.com.cabinet.model.orders.response.ChangeCompanyResponse;
import valnevik.com.cabinet.presenter.orders.view.ChangeCompanyView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChangeCompanyPresenter {

    public ChangeCompanyView mChangeCompanyView;
    public CompositeDisposable mCompositeDisposable;


    public ChangeCompanyPresenter(ChangeCompanyView changeCompanyView) {
        mCompositeDisposable = new CompositeDisposable();
        mChangeCompanyView = changeCompanyView;
    }


    public void changeCompany(String customerId, String companyId, String orderId) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().changeOrderCompany(customerId, companyId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChangeCompanyResponse>() {
                    @Override
                    public void accept(ChangeCompanyResponse changeCompanyResponse) throws Exception {
                        mChangeCompanyView.onChangeCompanyComplete(changeCompanyResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mChangeCompanyView.onChangeCompanyError(throwable);
                    }
                });
        // Without this registration onDestroy could not cancel the call, and a late result would
        // still reach a view that is gone.
        mCompositeDisposable.add(disposable);

    }


    public void onDestroy() {
        // clear disposes every pending request but leaves the composite usable, so the presenter
        // can still issue new calls afterwards.
        mCompositeDisposable.clear();
    }
}
