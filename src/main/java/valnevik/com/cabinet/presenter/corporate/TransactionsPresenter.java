/*
 * Loads a page of transactions using the parameters built by a TransactionsRequest, and hands the
 * view both the rows and the total record count. The request runs on the io scheduler and the
 * callbacks on the main thread; the subscription is kept in mCompositeDisposable.
 */
package valnevik.com.cabinet.presenter.corporate;

import valnevik.com.cabinet.model.corporate.request.TransactionsRequest;
import valnevik.com.cabinet.model.response.corporate.TransactionsResponse;
import valnevik.com.cabinet.presenter.corporate.view.TransactionsView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TransactionsPresenter {
  public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

  public TransactionsView mTransactionsView;

  public TransactionsPresenter(TransactionsView transactionsView) {
      mTransactionsView = transactionsView;
  }

  public void loadTransactions(TransactionsRequest request) {
      // request.getParams() is evaluated here, on the calling thread, when the chain is built, not
      // later on the io thread.
      Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().getTransactions(request.getParams())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<TransactionsResponse>() {
                  @Override
                  public void accept(TransactionsResponse response) throws Exception {
                      // recordsTotal arrives as a string, so "120" becomes 120. A value that is
                      // not a valid int makes parseInt throw NumberFormatException, which RxJava
                      // routes to the error consumer, so the view gets onLoadTransactionsError
                      // instead of the data.
                      mTransactionsView.onLoadTransactionsComplete(response.getData(), Integer.parseInt(response.getRecordsTotal()));
                  }
              }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                      mTransactionsView.onLoadTransactionsError(throwable);
                  }
              });

      mCompositeDisposable.add(disposable);
  }
}
