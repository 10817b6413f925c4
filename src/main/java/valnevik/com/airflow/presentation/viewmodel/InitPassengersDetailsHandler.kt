/*
 * Stores freshly loaded flight details in view-model state through dispatch, where the passenger
 * handlers later read the passenger list.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.details.main.domain.model.FlightDetails
import valnevik.com.airflow.presentation.action.AirflowAction

class InitPassengersDetailsHandler(private val model: AirflowViewModel) : (FlightDetails) -> Unit {

    override fun invoke(flightDetails: FlightDetails) {
        model.dispatch(
            AirflowAction.SaveFlightDetails(flightDetails)
        )
    }
}
