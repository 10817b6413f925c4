/*
 * Turns search actions into SearchCitiesResult states exposed as a read-only StateFlow. dispatch
 * routes PerformSearch to performSearch. performSearch sets Loading, cancels any earlier search
 * job, and then collects a fresh use-case flow. A Left becomes Error with the throwable's message.
 * A Right becomes EmptyResult when no places came back, and otherwise CitiesLoaded with each place
 * mapped to a Location.
 */
package valnevik.com.avia.city_search.presentation.viewmodel

import valnevik.com.avia.city_search.domain.usecase.SearchCitiesUseCase
import valnevik.com.avia.city_search.presentation.action.SearchCitiesAction
import valnevik.com.avia.city_search.presentation.model.placeToLocationMapper
import valnevik.com.avia.city_search.result.SearchCitiesResult

import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchCitiesViewModel(
    private val searchCitiesUseCase: SearchCitiesUseCase
) : SuspendableViewModel() {

    /**
     * The state starts as Unknown, so observers see that until the first search. Only this class
     * writes it; citiesResult is the read-only view.
     */
    private val citiesResultMutable = MutableStateFlow<SearchCitiesResult>(value = SearchCitiesResult.Unknown)
    val citiesResult: StateFlow<SearchCitiesResult> = citiesResultMutable
    private var searchJob: Job? = null

    fun dispatch(action: SearchCitiesAction) {
        when (action) {
            is SearchCitiesAction.PerformSearch -> performSearch(action.query)
            else -> {}
        }
    }

    fun performSearch(query: String) {
        // Loading is set synchronously before the new job starts, so observers see it immediately
        // even while the previous search is still being cancelled.
        citiesResultMutable.value = SearchCitiesResult.Loading
        // Each call starts its own collection; the earlier one is cancelled first so it
        // cannot write citiesResult.
        searchJob?.cancel()
        searchJob = launch {
            // flowOn moves the upstream, including the repository call, onto the io context, while
            // the state writes in collect stay in the launch context.
            searchCitiesUseCase(query)
                .debounce(500)
                .distinctUntilChanged()
                .flowOn(io)
                .collect { result ->
                    result.fold(
                        onLeft = {
                            citiesResultMutable.value = SearchCitiesResult.Error(message = it.message)
                        },
                        onRight = {
                            citiesResultMutable.value = if (it.bunchOfPlaces.isEmpty()) {
                                // For example, a Right whose bunchOfPlaces is empty yields
                                // EmptyResult rather than CitiesLoaded with an empty list.
                                SearchCitiesResult.EmptyResult
                            } else {
                                SearchCitiesResult.CitiesLoaded(cities = it.bunchOfPlaces.map(placeToLocationMapper))
                            }
                        }
                    )
                }
        }
    }
}
