/*
 * Sends each of the two requests on the io scheduler and delivers its result to the view on the
 * main thread, storing both subscriptions in mCompositeDisposable. The transaction list is passed
 * on as response.getData() with no status check. The grouped-invoice response is checked with
 * isSuccess(): on success the view gets a link, and on a failure the server reports it gets the
 * error's exception. Errors thrown by either request go to a separate Error callback.
 */
package valnevik.com.cabinet.presenter.corporate;

import valnevik.com.cabinet.model.response.corporate.CreditPayTransactionsResponse;
import valnevik.com.cabinet.model.response.corporate.GroupedInvoicesResponse;
import valnevik.com.cabinet.presenter.corporate.view.CreditPayTransactionsView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads credit-pay transactions and grouped invoices for one user.
 */
public class CreditPayTransactionsPresenter {
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public CreditPayTransactionsView mView;

    public CreditPayTransactionsPresenter(CreditPayTransactionsView view) {
        mView = view;
    }

    /**
     * userId and companyIds are passed through as strings without checks.
     */
    public void loadCreditTransactions(String userId, String companyIds) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().getCreditTransactions(userId, companyIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CreditPayTransactionsResponse>() {
                    @Override
                    public void accept(CreditPayTransactionsResponse response) throws Exception {
                        // Only the data part is handed on; the response's other fields stop here.
                        mView.onLoadCreditPayTransactionsComplete(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLoadCreditPayTransactionsError(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * customerId and orderIds go to the API as given, in that order.
     */
    public void getGroupedInvoices(String customerId, String orderIds) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().getGroupedInvoices(customerId, orderIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GroupedInvoicesResponse>() {
                    @Override
                    public void accept(GroupedInvoicesResponse response) throws Exception {
                        // A delivered response can still report failure, so the link is read only
                        // after isSuccess() returns true.
                        if (response.isSuccess()) {
                            mView.onLoadGroupedInvoicesComplete(response.getLink());
                        } else {
                            // If a failed response has no error object, the NullPointerException
                            // from this line is routed by RxJava to the error consumer below.
                            mView.onLoadGroupedInvoicesException(response.getError().getException());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLoadGroupedInvoicesError(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);
    }
}
