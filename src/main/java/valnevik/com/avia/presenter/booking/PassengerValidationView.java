/*
 * Receives either the validation response for passenger data or the Throwable from a failed
 * validation request.
 */
package valnevik.com.avia.presenter.booking;

import valnevik.com.avia.model.booking.response.InfoValidationResponse;

public interface PassengerValidationView {
    void onPassengerValidationComplete(InfoValidationResponse response);

    void onPassengerValidationError(Throwable throwable);
}
