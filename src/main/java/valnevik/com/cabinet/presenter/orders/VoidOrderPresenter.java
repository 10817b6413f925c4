/*
 * Voids an order for a customer through the orders API, runs the request on the io scheduler and
 * reports to VoidOrderView on the Android main thread. The subscription is held in mDisposable,
 * and onDestroy clears it so a reply arriving later does not reach the view.
 */
package valnevik.com.cabinet.presenter.orders;

import valnevik.com.cabinet.model.orders.response.VoidOrderResponse;
import valnevik.com.cabinet.presenter.orders.view.VoidOrderView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class VoidOrderPresenter {
    public CompositeDisposable mDisposable;
    public VoidOrderView mView;

    public VoidOrderPresenter(VoidOrderView mView) {
        this.mDisposable = new CompositeDisposable();
        this.mView = mView;
    }

    /**
     * clear leaves the composite reusable, so voidOrder may still be called afterwards.
     */
    public void onDestroy() {
        mDisposable.clear();
    }

    public void voidOrder(String customerId, String orderId) {
        final Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().voidOrder(customerId, orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VoidOrderResponse>() {
                    @Override
                    public void accept(VoidOrderResponse voidOrderResponse) throws Exception {
                        // Only the dsc text of the reply reaches the view, and the reply code is
                        // not checked, so any emitted reply counts as complete. Stream failures go
                        // to onVoidError instead.
                        mView.onVoidComplete(voidOrderResponse.getDsc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onVoidError(throwable);
                    }
                });
        mDisposable.add(disposable);
    }
}
