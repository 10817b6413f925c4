/*
 * Applies or voids a promocode on an order and reports to PromocodeView. Both requests run on the
 * io scheduler with callbacks on the main thread and share one failure path. A reply with
 * isSuccess false sends its description string to onError and logs it, while a transport error
 * sends only the throwable's message. onDestroy clears the composite that holds both kinds of
 * pending request.
 */
package valnevik.com.cabinet.presenter.orders;

import valnevik.com.cabinet.model.orders.response.PromocodeResponse;
import valnevik.com.cabinet.presenter.orders.view.PromocodeView;
import valnevik.com.networking.api.ApiFactory;
import valnevik.com.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PromocodePresenter {

    /**
     * Log tag used when a failing reply's description is written to the error log.
     */
    public static final String TAG = LogUtils.makeLogTag(PromocodePresenter.class);

    public CompositeDisposable mCompositeDisposable;
    public PromocodeView mView;

    public PromocodePresenter(PromocodeView view) {
        mCompositeDisposable = new CompositeDisposable();
        mView = view;
    }

    public void usePromocode(String userId, String orderId, String promocode) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().usePromocode(userId, orderId, promocode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PromocodeResponse>() {
                    @Override
                    public void accept(PromocodeResponse promocodeResponse) throws Exception {
                        // The early return keeps a successful reply from also reaching onError and
                        // the log.
                        if (promocodeResponse.isSuccess()) {
                            mView.onUsePromocodeComplete(promocodeResponse);
                            return;
                        }
                        // The same description goes first to the view and then to the error log.
                        mView.onError(promocodeResponse.getDsc());
                        LogUtils.LOGE(TAG, promocodeResponse.getDsc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message string is passed on, so the view gets no Throwable and
                        // cannot tell error types apart; a null throwable produces no callback at
                        // all.
                        if (throwable != null) {
                            mView.onError(throwable.getMessage());
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Cancelling takes no promocode, unlike usePromocode. Results follow the same success and failure
     * split.
     */
    public void cancelPromocode(String userId, String orderId) {
        // Success goes to onCancelPromocodeComplete rather than onUsePromocodeComplete, so the two
        // operations differ only on success. Failures of both reach the same onError.
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().voidPromocode(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PromocodeResponse>() {
                    @Override
                    public void accept(PromocodeResponse promocodeResponse) throws Exception {
                        if (promocodeResponse.isSuccess()) {
                            mView.onCancelPromocodeComplete(promocodeResponse);
                            return;
                        }
                        mView.onError(promocodeResponse.getDsc());
                        LogUtils.LOGE(TAG, promocodeResponse.getDsc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable != null) {
                            mView.onError(throwable.getMessage());
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Cancels pending apply and void requests alike.
     */
    public void onDestroy() {
        mCompositeDisposable.clear();
    }

}
