/*
 * Takes the customer's saved passengers, stores them in state, fills the adapter models with them
 * and posts freshly built form items.
 */
package valnevik.com.airflow.presentation.viewmodel

import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.result.AirflowResult

class InitPassengersItemsHandler(private val model: AirflowViewModel) : (List<MonolithPassenger>) -> Unit {

    override fun invoke(passengersInfo: List<MonolithPassenger>) {
        model.dispatch(
            AirflowAction.PassengersInfoAction.SaveMonolithPassengers(passengersInfo)
        )
        model.configureAdapterModel(passengersInfo)
        // The flag is true only when no passengers were saved and the flight has exactly one
        // passenger entry, and a null list gives false.
        model.airflowResultMutable.value =
            AirflowResult.BookingPassengerDetailsStatus.BookingPassengerItemsLoaded(
                model.generateAdapterItems(),
                if (passengersInfo.isEmpty()) model.state.flightDetails?.passengerList?.size == 1 else false
            )
    }
}
