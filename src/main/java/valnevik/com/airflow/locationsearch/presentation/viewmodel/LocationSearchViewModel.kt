/*
 * Builds the list for a location search screen and publishes it through LiveData. Actions enter
 * through dispatch, which routes to search, clearing, current-location lookup or route removal.
 * Each path ends either by rebuilding the rows with generateAdapterItems and posting SubmitList,
 * or by posting EmptyList when a search finds nothing. The search results, the current city and
 * the latest query live in fields that the builder reads, so they must be set before constructUI
 * runs.
 */
package valnevik.com.airflow.locationsearch.presentation.viewmodel

import airflow.cities.domain.model.City
import airflow.cities.domain.usecase.SearchCities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import valnevik.com.airflow.locationsearch.domain.model.DirectionType
import valnevik.com.airflow.locationsearch.domain.usecase.LoadArrivalSuggestedCities
import valnevik.com.airflow.locationsearch.domain.usecase.LoadDepartureSuggestedCities
import valnevik.com.airflow.locationsearch.domain.usecase.LoadLocationHistory
import valnevik.com.airflow.locationsearch.domain.usecase.RemoveRoute
import valnevik.com.airflow.locationsearch.presentation.adaptermodel.CityAdapterModel
import valnevik.com.airflow.locationsearch.presentation.adaptermodel.CurrentLocationAdapterModel
import valnevik.com.airflow.locationsearch.presentation.adaptermodel.LabelAdapterModel
import valnevik.com.airflow.locationsearch.presentation.adaptermodel.LocationHistoryItemAdapterModel
import valnevik.com.airflow.search.domain.model.LocationResult
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LocationSearchViewModel internal constructor(
    private val directionType: DirectionType,
    private val searchCities: SearchCities,
    private val loadDepartureSuggestedCities: LoadDepartureSuggestedCities,
    private val loadArrivalSuggestedCities: LoadArrivalSuggestedCities,
    private val loadLocationHistory: LoadLocationHistory,
    private val removeLocationRoute: RemoveRoute
) : ViewModel() {

    private val _locationSearchState = MutableLiveData<LocationSearchState>()
    /**
     * Holds the last search results. They are replaced as a whole on each successful search and
     * are read only when isSearch is true.
     */
    private val cities = mutableListOf<City>()
    /**
     * Stays null until findCurrentLocation gets a match. Once set, it heads every non-search list.
     */
    private var currentCity: City? = null
    /**
     * Holds the latest text passed to searchLocation, or null after ClearResults. It is checked
     * again when results arrive.
     */
    private var query: String? = null
    private var searchJob: Job? = null

    val locationSearchState: LiveData<LocationSearchState>
        get() = _locationSearchState

    /**
     * True shows search results; false shows the current city, the history and the suggestions.
     */
    fun constructUI(isSearch: Boolean) {
        _locationSearchState.value = LocationSearchState.SubmitList(generateAdapterItems(isSearch))
    }

    fun dispatch(action: LocationSearchAction) {
        when (action) {
            is LocationSearchAction.InitScreen -> constructUI(false)
            is LocationSearchAction.SearchLocation -> searchLocation(action.query)
            is LocationSearchAction.ClearResults -> {
                query = null
                constructUI(false)
            }
            is LocationSearchAction.InitCurrentLocation -> findCurrentLocation(action.city)
            is LocationSearchAction.RemoveRoute -> removeRoute(action.index)
        }
    }

    fun findCurrentLocation(cityName: String) {
        viewModelScope.launch {
            // Failure and success both rebuild the default list. Only the first returned city is
            // kept, and a null or empty result resets currentCity to null.
            searchCities.invoke(cityName to 1).collect {
                it.fold(
                    { constructUI(false) },
                    {
                        currentCity = it?.cityList?.firstOrNull()
                        constructUI(false)
                    }
                )
            }
        }
    }

    fun generateAdapterItems(isSearch: Boolean): List<DelegateAdapterItem> {
        val items = mutableListOf<DelegateAdapterItem>()
        if (isSearch) {
            // Each result row gets the current query along with its city.
            items.addAll(cities.map { CityAdapterModel(it, query) })
        } else {
            // Any direction other than DEPARTURE loads the arrival suggestions.
            val locations = when (directionType) {
                DirectionType.DEPARTURE -> loadDepartureSuggestedCities()
                else -> loadArrivalSuggestedCities()
            }
            val locationHistory = loadLocationHistory()
            currentCity?.let { items.add(CurrentLocationAdapterModel(it)) }

            // The history label appears only when something is saved. The mapIndexed position
            // becomes the index that removeRoute later receives.
            if (locationHistory.savedCities.isNotEmpty()) {
                items.add(LabelAdapterModel(R.string.location_search_history))

                items.addAll(locationHistory.savedCities.mapIndexed { index, routeToLocation ->
                    LocationHistoryItemAdapterModel(routeToLocation, index)
                })
            }

            // The suggestions label is added even when the suggestion list is empty.
            items.add(LabelAdapterModel(R.string.location_search_suggested_cities))
            items.addAll(locations.map { CityAdapterModel(it) })
        }
        return items
    }

    fun removeRoute(index: Int) {
        removeLocationRoute(index)
        constructUI(false)
    }

    fun searchLocation(query: String) {
        // The query is stored before the blank check, so a response still in flight for an earlier
        // query sees the blank value and shows the default list.
        this.query = query
        if (query.isBlank()) {
            constructUI(false)
            return
        }
        // Cancelling the previous job keeps a slower, older request from overwriting newer
        // results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            searchCities.invoke(query.trim() to 1).collect {
                it.fold(
                    { constructUI(false) },
                    { citySearchResult ->
                        cities.clear()
                        cities.addAll(citySearchResult?.cityList.orEmpty())
                        // This reads the field, not the parameter. For example, if the user types
                        // "Os" and then clears, the field becomes null and the default list is
                        // shown.
                        if (this@LocationSearchViewModel.query.isNullOrBlank()) {
                            constructUI(false)
                        } else if (citySearchResult?.cityList.isNullOrEmpty()) {
                            // A null or empty result posts EmptyList rather than an empty
                            // SubmitList.
                            _locationSearchState.value = LocationSearchState.EmptyList
                        } else {
                            // This is the parameter, which is non-blank because of the early
                            // return, so this branch always builds the search rows.
                            constructUI(query.isNotBlank())
                        }
                    }
                )
            }
        }
    }
}
