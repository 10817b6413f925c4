/*
 * Receives either a seat map response with a non-null result, or the failure, on the main thread.
 */
package valnevik.com.avia.presenter.booking;

import valnevik.com.avia.model.booking.response.SeatMapResponse;

public interface SeatMapView {
    void onLoadSeatMapComplete(SeatMapResponse response);

    void onLoadSeatMapError(Throwable throwable);
}
