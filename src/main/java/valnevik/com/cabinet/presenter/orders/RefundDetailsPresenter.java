/*
 * Drives a refund details screen by loading the details of one refund and by sending a message on,
 * approving or rejecting a refund. Each call builds a request from the orders API, runs it on the
 * io scheduler and delivers the outcome to the RefundDetailsView on the Android main thread. All
 * subscriptions go into mCompositeDisposable, so disposing or clearing it cancels pending work and
 * stops later view callbacks. The three write calls pass the server reply through
 * mapRefundResponse. A nonzero code there turns into a stream error and reaches the view's error
 * callback rather than its success callback.
 */
package valnevik.com.cabinet.presenter.orders;

import valnevik.com.cabinet.model.orders.RefundOrderResponse;
import valnevik.com.cabinet.model.response.RefundDetailsResponse;
import valnevik.com.cabinet.presenter.orders.view.RefundDetailsView;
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

public class RefundDetailsPresenter {

    /**
     * Log tag passed to every LogUtils call in this class.
     */
    public static final String TAG = LogUtils.makeLogTag(RefundDetailsPresenter.class);
    /**
     * Created in the constructor before any request can start, and it collects every subscription
     * made by the methods below.
     */
    public CompositeDisposable mCompositeDisposable;
    public RefundDetailsView mView;

    public RefundDetailsPresenter(RefundDetailsView view) {
        mCompositeDisposable = new CompositeDisposable();
        mView = view;
    }

    /**
     * No code check happens here. Any response the stream emits goes to onLoadRefudDetailsComplete
     * as it is, and only a stream error reaches onError, which is given no details about the
     * failure.
     */
    public void loadRefundDetails(String refundId) {
        final Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().getRefundDetails(refundId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RefundDetailsResponse>() {
                    @Override
                    public void accept(RefundDetailsResponse refundDetailsResponse) throws Exception {
                        mView.onLoadRefudDetailsComplete(refundDetailsResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError();
                    }
                });
        // Keeping the disposable here is what lets a later clear or dispose of the composite
        // cancel this request.
        mCompositeDisposable.add(disposable);
    }


    /**
     * The reply is checked by mapRefundResponse before observeOn moves delivery to the main
     * thread. Code 0 leads to onSendMessageComplete, and any other code becomes an error that is
     * logged with the throwable and then reaches onError.
     */
    public void sendMessage(String token, long refundId, String message) {
        LogUtils.LOGD(TAG, "sendMessage");
        final Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().sendRefundMessage(token, refundId, message).flatMap(mapRefundResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        LogUtils.LOGD(TAG, "sendMessage complete");
                        mView.onSendMessageComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.LOGE(TAG, "sendMessage", throwable);
                        mView.onError();
                    }
                });
        mCompositeDisposable.add(disposable);
    }


    /**
     * Works like sendMessage, but on error it passes the throwable to logRefundError after calling
     * onError. For example, a reply with a nonzero code arrives there as an Exception whose
     * message is "Error Response Code".
     */
    public void approve(String token, long refundId) {
        final Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().approveRefund(token, refundId).flatMap(mapRefundResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object response) throws Exception {
                mView.onApproveComplete();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.LOGE(TAG, "sendMessage", throwable);
                mView.onError();
                mView.logRefundError(throwable);
            }
        });
        mCompositeDisposable.add(disposable);
    }


    /**
     * Same request shape and code check as approve, but errors are only logged and reported
     * through onError.
     */
    public void reject(String token, long refundId) {
        final Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().rejectRefund(token, refundId).flatMap(mapRefundResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object response) throws Exception {
                mView.onRejectComplete();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.LOGE(TAG, "sendMessage", throwable);
                mView.onError();
            }
        });
        mCompositeDisposable.add(disposable);
    }


    /**
     * Runs inside flatMap for the three write calls. Code 0 re-emits the reply unchanged, and any
     * other code emits an error with a fixed message, so the server's actual code does not reach
     * the error handlers. It is a public mutable field, so assigning a new function changes the
     * check for every later write call.
     */
    public Function<RefundOrderResponse, ObservableSource<?>> mapRefundResponse = new Function<RefundOrderResponse, ObservableSource<?>>() {
        @Override
        public ObservableSource<?> apply(RefundOrderResponse refundOrderResponse) throws Exception {
            if (refundOrderResponse.code == 0) {
                return Observable.just(refundOrderResponse);
            } else {
                return Observable.error(new Exception("Error Response Code"));
            }
        }
    };
}
