package valnevik.com.airflow.presentation.viewmodel

import valnevik.com.airflow.presentation.result.AirflowResult

class InitPassengersFailureHandler(private val model: AirflowViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Ignores the throwable and posts the form with no saved passengers, as for a user with
        // none.
        model.configureAdapterModel(listOf())
        model.airflowResultMutable.value =
            AirflowResult.BookingPassengerDetailsStatus.BookingPassengerItemsLoaded(
                model.generateAdapterItems(),
                model.state.flightDetails?.passengerList?.size == 1
            )
    }
}
