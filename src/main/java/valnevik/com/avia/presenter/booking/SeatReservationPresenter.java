/*
 * Submits a seat reservation request through the orders API and reports the response or error to a
 * SeatReservationView. The request is subscribed on the io scheduler and observed on the Android
 * main thread. Subscriptions are held in a CompositeDisposable owned by this presenter, so one
 * dispose cancels every pending reservation.
 */
package valnevik.com.avia.presenter.booking;

import valnevik.com.avia.model.booking.request.SeatMapRequest;
import valnevik.com.avia.model.booking.response.SeatReservationResponse;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SeatReservationPresenter {

    public CompositeDisposable mCompositeDisposable;

    public SeatReservationView mSeatReservationView;

    public SeatReservationPresenter(SeatReservationView seatReservationView) {
        this.mCompositeDisposable = new CompositeDisposable();
        this.mSeatReservationView = seatReservationView;
    }

    /**
     * The request object is passed to the API as is. Each call sends a new reservation, so calling
     * twice submits twice, and errors reach onSeatReservationError rather than the caller.
     */
    public void reserveSeats(SeatMapRequest request) {

        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().reserveSeats(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SeatReservationResponse>() {
                    @Override
                    public void accept(SeatReservationResponse response) throws Exception {
                        mSeatReservationView.onSeatReservationComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mSeatReservationView.onSeatReservationError(throwable);
                    }
                });
        // Tracked so that an owner going away can stop the callback from reaching its view.
        mCompositeDisposable.add(disposable);
    }

}
