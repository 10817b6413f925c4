/*
 * Loads the seat map for one segment of a booking and reports it to a SeatMapView. Identifiers
 * come from both the booking parameters and the selected segment, the request runs on the io
 * scheduler, and results come back on the Android main thread. A response without a result is
 * turned into an error, so the view gets a completion only when there is a seat map to show.
 */
package valnevik.com.avia.presenter.booking;

import valnevik.com.avia.model.booking.BookingParams;
import valnevik.com.avia.model.booking.response.SeatMapResponse;
import valnevik.com.avia.model.booking.seats.SegmentData;
import valnevik.com.exceptions.SeatmapLoadException;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SeatMapPresenter {

    public CompositeDisposable mCompositeDisposable;

    public SeatMapView mView;

    public SeatMapPresenter(SeatMapView seatMapView) {
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView = seatMapView;
    }

    /**
     * Both arguments must be non-null, because their getters run while the request is being built,
     * before anything is subscribed. Direction and segment ids identify the segment; session,
     * combination and fare family come from bookingParams.
     */
    public void loadSeatMap(BookingParams bookingParams, SegmentData selectedSegmentData) {

        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().getSeatMap(bookingParams.getSessionId(), bookingParams.getCombinationId(),
                selectedSegmentData.getDirectionId(), selectedSegmentData.getSegmentId(), bookingParams.getFareFamilyId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SeatMapResponse>() {
                    @Override
                    public void accept(SeatMapResponse response) throws Exception {
                        // A successful response with a null result becomes a SeatmapLoadException.
                        // The view therefore handles an empty answer and a transport failure
                        // through the same onLoadSeatMapError path.
                        if (response.getResult() != null) {
                            mView.onLoadSeatMapComplete(response);
                        } else {
                            mView.onLoadSeatMapError(new SeatmapLoadException());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLoadSeatMapError(throwable);
                    }
                });
        // Kept so that clearing the composite cancels a seat map load still in flight.
        mCompositeDisposable.add(disposable);
    }

}
