/*
 * Holds the flight search form as one SearchData value and turns UI actions into SearchState
 * updates posted on LiveData. Every action passes through dispatch, which first runs
 * searchDataReducer on the stored data and then picks a handler that emits a state for the screen.
 * Trip-hash and main-page deeplink actions resolve location codes into cities through SearchCities
 * in a coroutine, reducing each found city into the same SearchData before emitting. Starting a
 * search runs validate, which stops at the first failing check, and on success saves a copy with
 * reset passengers through SaveSearchData.
 */
package valnevik.com.airflow.search.presentation.viewmodel

import airflow.cities.domain.usecase.SearchCities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import valnevik.com.airflow.locationsearch.domain.model.DirectionType
import valnevik.com.airflow.presentation.ui.view.calendarview.SelectionDateType
import valnevik.com.airflow.search.domain.model.MainPageDeeplinkData
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.search.domain.model.searchDataReducer
import valnevik.com.airflow.search.domain.usecase.LoadSearchData
import valnevik.com.airflow.search.domain.usecase.SaveSearchData
import valnevik.com.airflow.search.extension.isBeforeWithoutTimePortion
import valnevik.com.airflow.search.presentation.model.CabinClass
import valnevik.com.airflow.search.presentation.model.PassengerPickerResult
import com.valnevik.R
import com.galnemex.extensionkit.toDate
import com.galnemex.networkkit.lifecycle.SuspendableViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Depends on three use cases: loading and saving the stored search, and looking up cities by
 * location code.
 */
internal class AirflowSearchViewModel(
    private val loadSearchData: LoadSearchData,
    private val saveSearchData: SaveSearchData,
    private val searchCities: SearchCities
) : SuspendableViewModel() {

    /**
     * Only this class writes to the backing field; observers read the read-only searchState view.
     */
    private val _searchState = MutableLiveData<SearchState>()
    val searchState: LiveData<SearchState> get() = _searchState

    /**
     * Current form contents; it is replaced, never mutated, and only performReducer assigns it.
     */
    private var searchData = SearchData()

    fun dispatch(action: SearchAction) {
        // The reducer runs before the handler, so every handler below sees data that already
        // reflects the action; actions that fall into the else branch only change the data and
        // emit nothing.
        performReducer(action = action)
        when (action) {
            is SearchAction.InitSearchState -> initSearchState()
            is SearchAction.ChooseDepartureCity -> chooseDepartureCity()
            is SearchAction.ChooseArrivalCity -> chooseArrivalCity()
            is SearchAction.ChooseDepartureDate -> chooseDepartureDate()
            is SearchAction.ChooseArrivalDate -> chooseArrivalDate()
            is SearchAction.ChoosePassengers -> choosePassengers()
            is SearchAction.ExchangeLocations -> exchangeLocations()
            is SearchAction.DeleteArrivalDate -> deleteArrivalDate()
            is SearchAction.StartSearch -> startSearch()
            is SearchAction.GenerateTripParams -> configureSearchData(action.tripHash)
            is SearchAction.FillTravelInfo -> configureMainPageDeeplinkData(action.deeplinkData)
            else -> {}
        }
    }

    private fun initSearchState() {
        // This local shadows the field; when nothing is stored the field keeps its current value.
        val searchData = loadSearchData.invoke()
        if (searchData != null) {
            performReducer(SearchAction.SaveSearchData(searchData))
        }
        // Emits the field, not the local, so the state carries the reduced result.
        _searchState.value = SearchState.SavedSearchState(searchData = this.searchData)
    }

    private fun chooseDepartureCity() {
        _searchState.value = SearchState.SelectDepartureCity(searchData = this.searchData)
    }

    private fun chooseArrivalCity() {
        _searchState.value = SearchState.SelectArrivalCity(searchData = this.searchData)
    }

    private fun chooseDepartureDate() {
        _searchState.value = SearchState.SelectDepartureDate(searchData = this.searchData)
    }

    private fun chooseArrivalDate() {
        _searchState.value = SearchState.SelectArrivalDate(searchData = this.searchData)
    }

    private fun choosePassengers() {
        _searchState.value = SearchState.SelectPassengers(
            PassengerPickerResult(
                adultCount = searchData.adultCount,
                childCount = searchData.childCount,
                infantCount = searchData.infantCount,
                youthCount = searchData.youthCount,
                cabinClass = searchData.cabinClass,
                segmentPosition = if (searchData.youthCount != 0) 1 else 0
            )
        )
    }

    private fun exchangeLocations() {
        _searchState.value = SearchState.LocationsExchanged(searchData = this.searchData)
    }

    private fun deleteArrivalDate() {
        // Carries no data because the reducer has already applied the deletion.
        _searchState.value = SearchState.ArrivalDateDeleted
    }

    /**
     * dispatch calls this without arguments, so saveSearch is true on that path.
     */
    private fun startSearch(saveSearch: Boolean = true) {
        // On failure validate has already posted a ValidationError, so nothing is saved and no
        // StartSearch is emitted.
        if (validate()) {
            if (saveSearch) {
                // The stored search keeps route and dates, passengers and cabin class are reset
                saveSearchData.invoke(
                    searchData = this.searchData.copy(
                        cabinClass = CabinClass.ECONOMY,
                        adultCount = 1,
                        childCount = 0,
                        infantCount = 0,
                        youthCount = 0
                    )
                )
            }
            // The emitted data keeps the real passenger counts and cabin class; only the saved
            // copy was reset.
            _searchState.value = SearchState.StartSearch(searchData = this.searchData)
        }
    }

    private fun configureSearchData(tripHash: String) {
        // The parsed trip data is never reduced as a whole; only its departure and arrival codes
        // are used for city lookups.
        val tripData = SearchData.createSearchData(tripHash)

        // collect suspends until its flow completes, so the arrival lookup starts only after the
        // departure flow ends and the final state is emitted after both.
        viewModelScope.launch {
            // Only the first city of a successful result is saved; a Left result, a null payload
            // or an empty list leaves the departure location unchanged.
            tripData.departureLocation?.code?.let { iataCode ->
                searchCities.invoke(Pair(iataCode, 1)).collect { result ->
                    result.fold(
                        onLeft = {},
                        onRight = { citiesData ->
                            val city = citiesData?.cityList?.firstOrNull()
                            if (city != null) {
                                performReducer(
                                    SearchAction.SaveCity(DirectionType.DEPARTURE, city)
                                )
                            }
                        }
                    )
                }
            }

            // Same lookup as above, but the found city is saved as the arrival.
            tripData.arrivalLocation?.code?.let { iataCode ->
                searchCities.invoke(Pair(iataCode, 1)).collect { result ->
                    result.fold(
                        onLeft = {},
                        onRight = { citiesData ->
                            val city = citiesData?.cityList?.firstOrNull()
                            if (city != null) {
                                performReducer(
                                    SearchAction.SaveCity(DirectionType.ARRIVAL, city)
                                )
                            }
                        }
                    )
                }
            }
            // shouldStartSearch asks the observer to run the search once the saved state is shown;
            // any location whose lookup found nothing keeps its earlier value.
            _searchState.value = SearchState.SavedSearchState(searchData = this@AirflowSearchViewModel.searchData, shouldStartSearch = true)
        }
    }

    private fun configureMainPageDeeplinkData(deeplinkData: MainPageDeeplinkData) {
        // Dates are reduced synchronously before any city lookup, and only the validated values
        // are applied, so a missing one keeps the current date.
        deeplinkData.validatedDepartureDate?.let {
            performReducer(SearchAction.SaveDate(
                selectionDateType = SelectionDateType.DEPARTURE_DATE,
                date = it
            ))
        }
        deeplinkData.validatedArrivalDate?.let {
            performReducer(SearchAction.SaveDate(
                selectionDateType = SelectionDateType.ARRIVAL_DATE,
                date = it
            ))
        }
        // The city lookups follow the same sequential pattern as configureSearchData.
        viewModelScope.launch {
            deeplinkData.originCity?.let { iataCode ->
                searchCities.invoke(Pair(iataCode, 1)).collect { result ->
                    result.fold(
                        onLeft = {},
                        onRight = { citiesData ->
                            val city = citiesData?.cityList?.firstOrNull()
                            if (city != null) {
                                performReducer(
                                    SearchAction.SaveCity(DirectionType.DEPARTURE, city)
                                )
                            }
                        }
                    )
                }
            }

            // The found city is saved as the arrival location.
            deeplinkData.arrivalCity?.let { iataCode ->
                searchCities.invoke(Pair(iataCode, 1)).collect { result ->
                    result.fold(
                        onLeft = {},
                        onRight = { citiesData ->
                            val city = citiesData?.cityList?.firstOrNull()
                            if (city != null) {
                                performReducer(
                                    SearchAction.SaveCity(DirectionType.ARRIVAL, city)
                                )
                            }
                        }
                    )
                }
            }
            // Unlike the trip-hash path, this state does not set shouldStartSearch.
            _searchState.value = SearchState.SavedSearchState(searchData = this@AirflowSearchViewModel.searchData)
        }
    }

    /**
     * Checks run in order and the first failure posts its message and returns false; for example,
     * a missing departure location with a past date reports only the location error.
     */
    private fun validate(): Boolean {
        return when {
            searchData.departureLocation == null -> {
                _searchState.value =
                    SearchState.ValidationError(R.string.search_fragment_wrong_city_arrival)
                return false
            }

            searchData.arrivalLocation == null -> {
                _searchState.value =
                    SearchState.ValidationError(R.string.search_fragment_wrong_city_destination)
                return false
            }

            searchData.departureDateInfo == null -> {
                _searchState.value =
                    SearchState.ValidationError(R.string.search_fragment_not_chosen_date_to)
                return false
            }

            // A departure day earlier than today fails, while the current day passes because the
            // time of day is ignored; a value that toDate cannot parse gives null and passes this
            // check.
            searchData.departureDateInfo?.toDate("yyyy-MM-dd")
                ?.isBeforeWithoutTimePortion(Date()) == true -> {
                _searchState.value =
                    SearchState.ValidationError(R.string.departure_date_past_validation_error)
                return false
            }

            // The arrival date is optional, so a null arrival date passes this check.
            searchData.arrivalDateInfo?.toDate("yyyy-MM-dd")
                ?.isBeforeWithoutTimePortion(Date()) == true -> {
                _searchState.value =
                    SearchState.ValidationError(R.string.arrival_date_past_validation_error)
                return false
            }

            // Both locations are non-null here because the earlier branches returned when either
            // was missing, so this compares two real codes.
            searchData.departureLocation?.code == searchData.arrivalLocation?.code -> {
                _searchState.value = SearchState.ValidationError(R.string.dialog_msg)
                return false
            }

            else -> {
                return true
            }
        }
    }

    private fun performReducer(action: SearchAction) {
        // Every change to the form data goes through this reducer call, which keeps the field and
        // the emitted states consistent.
        this.searchData = searchDataReducer(searchData, action)
    }
}
