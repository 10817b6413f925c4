/*
 * Loads a user's orders and reports them to a UserOrdersView, either as a first load through
 * ApiInteractor or as a later page straight from the orders API. Both paths subscribe on the io
 * scheduler, deliver on the main thread and add their subscription to one CompositeDisposable,
 * which onDestroy clears.
 */
package valnevik.com.presenter.orders;

import valnevik.com.cabinet.model.orders.OrdersResponse;
import valnevik.com.networking.api.ApiFactory;
import valnevik.com.networking.api.ApiInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserOrdersPresenter {

    public UserOrdersView mUserOrdersView;

    public ApiInteractor mApiInteractor;

    public CompositeDisposable mCompositeDisposable;

    public UserOrdersPresenter(UserOrdersView userOrdersView, ApiInteractor interactor) {
        mUserOrdersView = userOrdersView;
        mApiInteractor = interactor;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * refresh is passed to ApiInteractor.getOrders unchanged, and what it does is decided there;
     * on success only ordersResponse.data reaches onLoadOrdersComplete.
     */
    public void loadUserOrders(String userId, boolean refresh) {
        Disposable disposable = mApiInteractor.getOrders(userId, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrdersResponse>() {
                    @Override
                    public void accept(OrdersResponse ordersResponse) throws Exception {
                        mUserOrdersView.onLoadOrdersComplete(ordersResponse.data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mUserOrdersView.onLoadOrdersError(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Goes around ApiInteractor, so this page request is sent straight to the API; the offset is
     * sent as its decimal string, e.g. 20 becomes "20". Results go to onMoreLoadOrdersComplete,
     * but errors share onLoadOrdersError with the first load.
     */
    public void loadUserOrdersWithOffset(String userId, int offset) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi()
                .getUserOrdersPagination(userId, String.valueOf(offset))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrdersResponse>() {
                    @Override
                    public void accept(OrdersResponse ordersResponse) throws Exception {
                        mUserOrdersView.onMoreLoadOrdersComplete(ordersResponse.data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mUserOrdersView.onLoadOrdersError(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * clear disposes every pending request so no callback reaches the view afterwards, and unlike
     * dispose it leaves the container usable for later loads.
     */
    public void onDestroy() {
        mCompositeDisposable.clear();
    }

}
