/*
 * Receives either the seat reservation response or the failure, called on the main thread by the
 * presenter.
 */
package valnevik.com.avia.presenter.booking;

import valnevik.com.avia.model.booking.response.SeatReservationResponse;

public interface SeatReservationView {
    void onSeatReservationComplete(SeatReservationResponse response);

    void onSeatReservationError(Throwable throwable);
}
