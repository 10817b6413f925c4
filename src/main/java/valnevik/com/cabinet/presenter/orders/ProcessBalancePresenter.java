/*
 * Asks the server to process an order's balance payment for a given payment type and company, then
 * reports one of three outcomes to ProcessBalanceView. The request runs on the io scheduler,
 * results arrive on the main thread, and the disposable is kept in the composite.
 */
package valnevik.com.cabinet.presenter.orders;

import valnevik.com.cabinet.model.orders.response.BalanceProcessResponse;
import valnevik.com.cabinet.presenter.orders.view.ProcessBalanceView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ProcessBalancePresenter {

    public ProcessBalanceView mView;
    public CompositeDisposable mCompositeDisposable;

    public ProcessBalancePresenter(ProcessBalanceView view) {
        mCompositeDisposable = new CompositeDisposable();
        mView = view;
    }

    public void processBalance(String orderId, String paymentType, String companyId) {

        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().processBalance(orderId, paymentType, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BalanceProcessResponse>() {
                    @Override
                    public void accept(BalanceProcessResponse balanceProcessResponse) throws Exception {

                        // The result splits three ways. Success passes the whole response. A
                        // failing reply passes only the exception string from its error object. A
                        // transport failure reaches onProcessBalanceError as a Throwable.
                        if (balanceProcessResponse.isSuccess()) {
                            mView.onProcessBalanceComplete(balanceProcessResponse);
                        } else {
                            // Relies on a failing reply always carrying an error object.
                            mView.onProcessBalanceException(balanceProcessResponse.getError().getException());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onProcessBalanceError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
