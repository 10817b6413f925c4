/*
 * Drives an order's exchange screen: it loads exchange details, rejects an exchange and posts a
 * message on it. Each is one network call run on the io scheduler, with callbacks on the Android
 * main thread. Every failure, whatever the operation, goes to the single onError method, so the
 * view cannot tell from the callback which call failed. Only rejection passes through
 * mapExchangeResponse, which turns a non-zero response code into an error. Disposables are
 * collected in the shared composite.
 */
package valnevik.com.cabinet.presenter.orders;

import valnevik.com.cabinet.model.orders.ExchangeMessageResponse;
import valnevik.com.cabinet.model.orders.ExchangeOrderResponse;
import valnevik.com.cabinet.model.response.ExchangeDetailsResponse;
import valnevik.com.cabinet.presenter.orders.view.ExchangeDetailsView;
import valnevik.com.networking.api.ApiFactory;
import valnevik.com.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ExchangeDetailsPresenter {

    private static final String TAG = LogUtils.makeLogTag(ExchangeDetailsPresenter.class);

    public ExchangeDetailsView mView;

    public CompositeDisposable mCompositeDisposable;

    public ExchangeDetailsPresenter(ExchangeDetailsView view) {
        mCompositeDisposable = new CompositeDisposable();
        mView = view;
    }

    /**
     * The success callback ignores the response object and signals completion with no data.
     */
    public void reject(String orderId, long exchangeId) {
        // A reply with code 0 reaches onRejectComplete; any other code becomes an error that ends
        // at onError through mapExchangeResponse.
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().rejectExchange(orderId, exchangeId)
                .flatMap(mapExchangeResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        mView.onRejectComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * The reply is not inspected: any ExchangeMessageResponse that arrives counts as sent, and no
     * code check is applied, unlike reject.
     */
    public void sendMessage(String orderId, long exchangeId, String comment) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().sendExchangeMessage(orderId, exchangeId, comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ExchangeMessageResponse>() {
                    @Override
                    public void accept(ExchangeMessageResponse exchangeMessageResponse) throws Exception {
                        mView.onSendMessageComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * The details response goes to the view whole, without the code check that reject applies.
     */
    public void loadExchangeDetails(String orderId) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().getExchangeDetails(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ExchangeDetailsResponse>() {
                    @Override
                    public void accept(ExchangeDetailsResponse exchangeDetailsResponse) throws Exception {
                        mView.onLoadExchangeDetailsComplete(exchangeDetailsResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * This is an instance field, so it is initialized before the constructor body runs and is
     * ready before reject can be called. Example: code 0 re-emits the response unchanged. Code 5
     * emits an Exception with the message "Error Response Code", so the actual code value is not
     * passed on.
     */
    public Function<ExchangeOrderResponse, ObservableSource<?>> mapExchangeResponse = new Function<ExchangeOrderResponse, ObservableSource<?>>() {
        @Override
        public ObservableSource<?> apply(ExchangeOrderResponse exchangeOrderResponse) throws Exception {

            if (exchangeOrderResponse.getCode() == 0) {
                return Observable.just(exchangeOrderResponse);
            } else {
                return Observable.error(new Exception("Error Response Code"));
            }
        }
    };
}
