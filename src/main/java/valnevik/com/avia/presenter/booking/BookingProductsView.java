/*
 * Receives either the loaded booking products or the failure; the presenter calls both methods on
 * the main thread.
 */
package valnevik.com.avia.presenter.booking;

import valnevik.com.avia.model.booking.response.BookingProductsResponse;

public interface BookingProductsView {
    void onLoadBookingProductsComplete(BookingProductsResponse response);

    void onLoadBookingProductsError(Throwable throwable);

}
