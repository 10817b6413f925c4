/*
 * Turns a failure to load passenger details into an error result that the screen observes.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.exception.OfferExpiredException
import valnevik.com.airflow.presentation.result.AirflowResult
import exceptions.model.ErrorDetails

class InitPassengersErrorHandler(private val model: AirflowViewModel): (ErrorDetails) -> Unit {

    override fun invoke(errorDetails: ErrorDetails) {
        // An expired offer gets its own result, so the screen can tell it apart, and any other
        // exception yields the generic Error.
        model.airflowResultMutable.value =
            if (errorDetails.exception is OfferExpiredException)
                AirflowResult.BookingPassengerDetailsStatus.OfferExpiredError(errorDetails)
            else
                AirflowResult.BookingPassengerDetailsStatus.Error(errorDetails)
    }
}
