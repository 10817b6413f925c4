/*
 * Loads an order's details and hands them to OrderDetailsView. It uses either the plain orders
 * endpoint or, for airflow orders, a separate endpoint that takes explicit headers. Both overloads
 * end in the same two view callbacks, and both register their subscription in mDisposable for
 * onDestroy to cancel.
 */
package valnevik.com.cabinet.presenter.orders;

import valnevik.com.cabinet.model.orders.OrderDetailResponse;
import valnevik.com.cabinet.presenter.orders.view.OrderDetailsView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailsPresenter {

    public OrderDetailsView mView;
    public CompositeDisposable mDisposable;

    public OrderDetailsPresenter(OrderDetailsView view) {
        mDisposable = new CompositeDisposable();
        mView = view;
    }

    /**
     * Behaves like the three-argument overload with isAirflow false; no token is involved on this
     * path.
     */
    public void loadOrderDetails(String orderId) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().loadOrderDetails(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderDetailResponse>() {
                    @Override
                    public void accept(OrderDetailResponse orderDetailResponse) throws Exception {
                        mView.onLoadDetailsComplete(orderDetailResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLoadDetailsError(throwable);
                    }
                });
        mDisposable.add(disposable);
    }

    public void loadOrderDetails(String orderId, String token, boolean isAirflow) {

        Observable<OrderDetailResponse> detailsObservable;
        if (isAirflow) {
            // A null token leaves the map empty, so the airflow request is sent with no
            // Authorization header rather than a null one. Example: token "abc" gives
            // {Authorization=abc}.
            Map<String, String> headers = new HashMap<>();
            if (token != null) {
                headers.put("Authorization", token);
            }
            detailsObservable = ApiFactory.INSTANCE.getOrdersApi().loadOrderDetailsForAirflow(orderId, headers);
        } else {
            // On the non-airflow path the token is ignored even when it is present.
            detailsObservable = ApiFactory.INSTANCE.getOrdersApi().loadOrderDetails(orderId);
        }

        Disposable disposable = detailsObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchDetailsComplete,
                        this::dispatchDetailsError);
        mDisposable.add(disposable);
    }

    /**
     * The parameter is typed Object so the method reference fits the error consumer; the cast
     * holds because that consumer only receives Throwable values.
     */
    private void dispatchDetailsError(Object e) throws Exception {
        mView.onLoadDetailsError((Throwable) e);
    }

    private void dispatchDetailsComplete(OrderDetailResponse orderDetailResponse) throws Exception {
        mView.onLoadDetailsComplete(orderDetailResponse);
    }

    /**
     * Clears pending requests from both overloads, which share this one composite.
     */
    public void onDestroy() {
        mDisposable.clear();
    }
}
