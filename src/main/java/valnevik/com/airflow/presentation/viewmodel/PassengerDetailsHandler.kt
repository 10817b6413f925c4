/*
 * Routes a flight-details result to the matching passenger-details handler, then clears the
 * loading state.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.details.main.domain.model.FlightDetails
import base.Either
import valnevik.com.airflow.presentation.result.AirflowResult
import exceptions.model.ErrorDetails

internal class PassengerDetailsHandler(
    private val model: AirflowViewModel,
) : (Either<ErrorDetails, FlightDetails>) -> Unit {
    override fun invoke(either: Either<ErrorDetails, FlightDetails>) {
        either.fold(
            PassengerDetailsErrorHandler(model),
            PassengerDetailsSuccessHandler(model),
        )
        // This runs after either branch, so it is the last value the holder takes, on failure as
        // well as on success.
        model.airflowResultMutable.value = AirflowResult.BookingPassengerDetailsStatus.LoadingState(false)
    }
}
