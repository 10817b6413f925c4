/*
 * Loads the bonus transaction history for a filter map supplied by the caller. The request is sent
 * on the io scheduler, and the response or error is passed to the view on the main thread. The
 * subscription is kept in mCompositeDisposable, which is the only handle for cancelling the
 * pending request.
 */
package valnevik.com.cabinet.presenter.corporate;

import valnevik.com.cabinet.model.response.corporate.BonusTransactionResponse;
import valnevik.com.cabinet.presenter.corporate.view.BonusTransactionHistoryView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class BonusTransactionHistoryPresenter {
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BonusTransactionHistoryView mView;

    public BonusTransactionHistoryPresenter(BonusTransactionHistoryView view) {
        mView = view;
    }

    /**
     * params goes to the API unchanged: its keys and values are whatever the caller put in, and
     * this method adds none.
     */
    public void loadBonusTransactions(Map<String, Object> params) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().getBonusTransactions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BonusTransactionResponse>() {
                    @Override
                    public void accept(BonusTransactionResponse response) throws Exception {
                        // This runs on the main thread because of observeOn, so the view may
                        // update its widgets directly here.
                        mView.onLoadBonusTransactionsComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLoadBonusTransactionsError(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);
    }
}
