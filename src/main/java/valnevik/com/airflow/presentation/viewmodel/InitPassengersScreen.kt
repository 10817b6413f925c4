/*
 * Loads the passengers screen by showing loading and deriving travel dates from the selected
 * offer. It then fetches offer details and saved passengers concurrently in the given scope. Offer
 * details are applied before passengers, and loading is cleared only after both have been handled.
 */
package valnevik.com.airflow.presentation.viewmodel

import valnevik.com.airflow.domain.model.GetPassengerParams
import valnevik.com.airflow.extensions.toDate
import valnevik.com.airflow.presentation.result.AirflowResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun AirflowViewModel.initPassengersScreen(scope: CoroutineScope, customerId: String) {
    airflowResultMutable.value = AirflowResult.BookingPassengerDetailsStatus.LoadingState(true)
    // Takes the departure of the first segment of the first flight, and is null when no offer is
    // selected or any step in the chain is null.
    val departureDate = state
        .selectedOffer
        ?.flights
        ?.first()
        ?.segments
        ?.first()
        ?.departureTimeInfo
        ?.toDate()

    // lastOrNull picks the final flight, so a single-flight offer uses that same flight's origin
    // departure; with no flights the date is null.
    val returnDate = state
        .selectedOffer
        ?.flights
        ?.lastOrNull()
        ?.originDepartureTimeInfo
        ?.toDate()

    val getPassengersParams = GetPassengerParams(customerId, departureDate, returnDate)

    val offerDetailsAsync = scope.async {
        InitPassengersOfferDetails(this@initPassengersScreen).load()
    }

    // Get passengers async
    val getPassengersAsync =
        scope.async {
            getPassengers.run(getPassengersParams)
        }

    // wait for offer details
    offerDetailsAsync
        .await()
        .fold(InitPassengersErrorHandler(this), InitPassengersDetailsHandler(this))

    // get passengers
    getPassengersAsync.await().fold(InitPassengersFailureHandler(this), InitPassengersItemsHandler(this))

    airflowResultMutable.value = AirflowResult.BookingPassengerDetailsStatus.LoadingState(false)
}
