/*
 * Loads the bookable products for one session and combination through the orders API and passes
 * the outcome to a BookingProductsView. The request runs on the RxJava io scheduler, and both
 * callbacks arrive on the Android main thread, so the view can update UI directly. Each
 * subscription is added to the shared composite, so a caller can cancel pending loads by disposing
 * or clearing it.
 */
package valnevik.com.avia.presenter.booking;

import valnevik.com.avia.model.booking.response.BookingProductsResponse;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BookingProductsPresenter {

    public CompositeDisposable mCompositeDisposable;

    public BookingProductsView mView;

    public BookingProductsPresenter(BookingProductsView mView) {
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView = mView;
    }

    /**
     * Every call subscribes a new request, and repeated calls are not merged. Two quick calls give
     * two callbacks, in whatever order the responses finish. Network and parsing failures go to
     * onLoadBookingProductsError rather than being thrown to the caller.
     */
    public void loadBookingProducts(String sessionId, String combinationId, String userId, int productAB) {

        // Products always come grouped (1); the user and the A/B variant come from the caller.
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().getBookingProducts(sessionId, combinationId, userId, 1, productAB)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BookingProductsResponse>() {
                    @Override
                    public void accept(BookingProductsResponse response) throws Exception {
                        mView.onLoadBookingProductsComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLoadBookingProductsError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

}
