/*
 * Turns notification subscription for an order on or off on the server and reports the outcome to
 * OrderSubscriptionView. Each call runs on the io scheduler with callbacks on the main thread, and
 * its disposable is kept in the composite that onDestroy clears. A reply is judged by isSuccess. A
 * failing reply and a transport error land in the same error callback, which carries no detail.
 */
package valnevik.com.cabinet.presenter.orders;

import valnevik.com.cabinet.model.orders.response.OrderNotificationResponse;
import valnevik.com.cabinet.presenter.orders.view.OrderSubscriptionView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OrderSubscriptionPresenter {

    public CompositeDisposable mCompositeDisposable;

    public OrderSubscriptionView mOrderSubscriptionView;

    public OrderSubscriptionPresenter(OrderSubscriptionView orderSubscriptionView) {
        mCompositeDisposable = new CompositeDisposable();
        mOrderSubscriptionView = orderSubscriptionView;
    }

    public void subscribeForNotifications(String orderId) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().subscribeForNotifications(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderNotificationResponse>() {
                    @Override
                    public void accept(OrderNotificationResponse orderSubscribeResponse) throws Exception {

                        // A reply that arrives but reports failure is treated exactly like a
                        // network error, so in neither case does the view learn the reason.
                        if (orderSubscribeResponse.isSuccess()) {
                            mOrderSubscriptionView.onOrderSubscribeComplete();
                        } else {
                            mOrderSubscriptionView.onOrderSubscribeError();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is dropped; only the fact of failure reaches the view.
                        mOrderSubscriptionView.onOrderSubscribeError();
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Works like subscribeForNotifications but uses the unsubscribe endpoint and callbacks. The
     * two calls are independent, so if both are issued quickly their results can arrive in either
     * order.
     */
    public void unsubscribeForNotifications(String orderId) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().unsubscribeForNotifications(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderNotificationResponse>() {
                    @Override
                    public void accept(OrderNotificationResponse orderUnsubscribeResponse) throws Exception {

                        if (orderUnsubscribeResponse.isSuccess()) {
                            mOrderSubscriptionView.onOrderUnsubscribeComplete();
                        } else {
                            mOrderSubscriptionView.onOrderUnsubscribeError();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mOrderSubscriptionView.onOrderUnsubscribeError();
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Clears subscribe and unsubscribe requests that are still in flight.
     */
    public void onDestroy() {
        mCompositeDisposable.clear();
    }

}
