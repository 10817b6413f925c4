/*
 * Publishes an offer-details failure as a booking-passengers state: an OfferExpiredException gives
 * OfferExpiredError and any other exception gives Error, both carrying the original ErrorDetails.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.exception.OfferExpiredException
import valnevik.com.airflow.presentation.result.AirflowResult
import exceptions.model.ErrorDetails

internal class OfferDetailsErrorHandler(
    private val model: AirflowViewModel,
) : (ErrorDetails) -> Unit {
    override fun invoke(errorDetails: ErrorDetails) {
        model.airflowResultMutable.value = if (errorDetails.exception is OfferExpiredException) {
            AirflowResult.BookingPassengersStatus.OfferExpiredError(errorDetails)
        } else {
            AirflowResult.BookingPassengersStatus.Error(errorDetails)
        }
    }
}
