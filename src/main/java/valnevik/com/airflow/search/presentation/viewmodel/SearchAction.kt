/*
 * Lists every input the search screen's view model can receive. Objects carry no data and request
 * a step, such as opening a picker, swapping locations or starting the search. Data classes carry
 * a value to store, such as a city, route, date, passenger result or deeplink data. Because the
 * class is sealed, a `when` over it with no else branch must name every subtype.
 */
package valnevik.com.airflow.search.presentation.viewmodel

import airflow.cities.domain.model.City

import valnevik.com.airflow.locationsearch.domain.model.DirectionType
import valnevik.com.airflow.presentation.ui.view.calendarview.SelectionDateType
import valnevik.com.airflow.search.domain.model.LocationResult
import valnevik.com.airflow.search.domain.model.MainPageDeeplinkData
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.search.presentation.model.PassengerPickerResult

import java.util.Date

sealed class SearchAction {

    object ChoosePassengers : SearchAction()

    object InitSearchState : SearchAction()

    object ChooseDepartureCity : SearchAction()

    object ChooseArrivalCity : SearchAction()

    object ChooseDepartureDate : SearchAction()

    object ChooseArrivalDate : SearchAction()

    object ExchangeLocations : SearchAction()

    object DeleteArrivalDate : SearchAction()

    object StartSearch : SearchAction()

    data class SaveSearchData(
        val searchData: SearchData
    ) : SearchAction()

    data class SaveCity(
        val type: DirectionType,
        val location: City,
        val airport: City.Airport? = null
    ) : SearchAction()

    data class SaveRoute(
        val route: LocationResult.Route
    ) : SearchAction()

    data class SaveDate(
        val selectionDateType: SelectionDateType,
        val date: Date
    ) : SearchAction()

    data class SavePassengers(
        val result: PassengerPickerResult
    ) : SearchAction()

    data class GenerateTripParams(
        val tripHash: String
    ) : SearchAction()

    data class FillTravelInfo(
        val deeplinkData: MainPageDeeplinkData
    ) : SearchAction()
}
