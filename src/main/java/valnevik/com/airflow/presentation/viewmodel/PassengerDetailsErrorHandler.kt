/*
 * Publishes a passenger-details failure as a booking-passenger-details state, choosing
 * OfferExpiredError when the exception is an OfferExpiredException and the generic Error
 * otherwise, and passes the full ErrorDetails along.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.exception.OfferExpiredException
import valnevik.com.airflow.presentation.result.AirflowResult
import exceptions.model.ErrorDetails

internal class PassengerDetailsErrorHandler(
    private val model: AirflowViewModel,
) : (ErrorDetails) -> Unit {
    override fun invoke(errorDetails: ErrorDetails) {
        model.airflowResultMutable.value = if (errorDetails.exception is OfferExpiredException) {
            AirflowResult.BookingPassengerDetailsStatus.OfferExpiredError(errorDetails)
        } else {
            AirflowResult.BookingPassengerDetailsStatus.Error(errorDetails)
        }
    }
}
