/*
 * Refreshes the passenger form once the customer has signed in. It posts a loading state, asks the
 * view model for that customer's saved passengers and clears loading at the end. The lookup window
 * runs from the first segment's departure to the last flight's origin departure. Either bound is
 * null when no offer is selected.
 */
package valnevik.com.airflow.presentation.viewmodel

import valnevik.com.airflow.domain.model.GetPassengerParams
import valnevik.com.airflow.extensions.toDate
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.result.AirflowResult

class AddPassengersAfterAuthCoroutine(
    private val model: AirflowViewModel,
    private val customerId: String) {

    suspend fun run() {
        model.airflowResultMutable.value =
            AirflowResult.BookingPassengerDetailsStatus.LoadingState(true)
        model.getPassengers(
            GetPassengerParams(
                customerId,
                model.state.selectedOffer?.flights?.first()?.segments?.first()?.departureTimeInfo?.toDate(),
                model.state.selectedOffer?.flights?.lastOrNull()?.originDepartureTimeInfo?.toDate()
            )
        ).fold(
            // Failures to load saved passengers are ignored
            { },
            { result ->
                model.dispatch(AirflowAction.PassengersInfoAction.SaveMonolithPassengers(result, true))
                // Form slots are matched to passenger entries by index, and a slot with no adapter
                // model at that index is skipped.
                model.state.flightDetails?.passengerList?.forEachIndexed { index, item ->
                    model.passengerAdapterModelList.getOrNull(index)?.apply {
                        // Each slot keeps only saved passengers whose type code equals the slot's
                        // type, so two adults and a child give an adult slot both adults.
                        passengers = result.filter { it.type == item.getType()?.code }.toMutableList()
                    }
                }
                model.airflowResultMutable.value = AirflowResult.BookingPassengerDetailsStatus.BookingPassengerItemsUpdated(
                    model.generateAdapterItems()
                )
            })
        // This runs after either branch, so loading is cleared on failure too.
        model.airflowResultMutable.value =
            AirflowResult.BookingPassengerDetailsStatus.LoadingState(false)
    }
}
