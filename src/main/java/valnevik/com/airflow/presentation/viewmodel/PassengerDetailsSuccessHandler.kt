/*
 * Handles loaded flight details by saving them through a dispatched action and configuring the
 * adapter with the passengers from loadMonolithPassengers. It then publishes the generated items.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.details.main.domain.model.FlightDetails
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.result.AirflowResult

internal class PassengerDetailsSuccessHandler(
    private val model: AirflowViewModel,
) : (FlightDetails) -> Unit {
    override fun invoke(flightDetails: FlightDetails) {
        model.dispatch(AirflowAction.SaveFlightDetails(flightDetails))

        val monolithDto = model.loadMonolithPassengers.invoke()
        // A null result or a null passenger list counts as no passengers.
        val monolithPassengers = monolithDto?.passengers ?: emptyList()
        model.configureAdapterModel(monolithPassengers)

        // The flag is true only when there are no such passengers and the flight details list
        // exactly one passenger.
        model.airflowResultMutable.value = AirflowResult.BookingPassengerDetailsStatus.BookingPassengerItemsLoaded(
            model.generateAdapterItems(),
            monolithPassengers.isEmpty() && flightDetails.passengerList.size == 1,
        )
    }
}
