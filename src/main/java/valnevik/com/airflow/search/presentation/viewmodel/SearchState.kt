/*
 * Lists the results the search view model can send back to the screen; most carry SearchData,
 * ArrivalDateDeleted carries nothing, and ValidationError carries only an Int message.
 */
package valnevik.com.airflow.search.presentation.viewmodel

import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.search.presentation.model.PassengerPickerResult

sealed class SearchState {

    data class StartSearch(
        val searchData: SearchData
    ) : SearchState()

    object ArrivalDateDeleted : SearchState()

    data class SavedSearchState(
        val searchData: SearchData,
        val shouldStartSearch: Boolean = false
    ) : SearchState()

    data class SelectDepartureCity(
        private val searchData: SearchData,
    ) : SearchState()

    data class SelectArrivalCity(
        private val searchData: SearchData,
    ) : SearchState()

    data class SelectDepartureDate(
        val searchData: SearchData,
    ) : SearchState()

    data class SelectArrivalDate(
        val searchData: SearchData,
    ) : SearchState()

    data class SelectPassengers(
        val result: PassengerPickerResult,
    ) : SearchState()

    data class ValidationError(
        val message: Int,
    ) : SearchState()

    data class LocationsExchanged(
        val searchData: SearchData,
    ) : SearchState()
}
