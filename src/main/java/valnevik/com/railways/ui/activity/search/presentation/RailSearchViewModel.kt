/*
 * Runs a train search and then a follow-up nearby-dates lookup, publishing each outcome as a
 * LiveData state for the UI. searchTrains calls its use case inside a coroutine started by
 * SuspendableViewModel's launch. A successful result goes to handleTrainsSearch, which starts
 * searchNearbyDates before it publishes Success or Empty. Nearby dates can also be requested
 * directly, and the returned entry that matches the departure date is marked selected. Failures
 * become Error states on the matching LiveData, and loading flags are set before each coroutine
 * and cleared after it.
 */
package valnevik.com.railways.ui.activity.search.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import valnevik.com.railways.ui.activity.search.data.NearbyDateResponse
import valnevik.com.railways.ui.activity.search.data.NewSearchResponse
import valnevik.com.railways.ui.activity.search.data.TrainSearchParams
import valnevik.com.railways.ui.activity.search.domain.GetNearbyDatesUseCase
import valnevik.com.railways.ui.activity.search.domain.GetTrainsUseCase

import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import java.util.Date

import kotlinx.coroutines.launch

class RailSearchViewModel(
    private val searchTrains: GetTrainsUseCase,
    private val getNearbyDates: GetNearbyDatesUseCase
) : SuspendableViewModel() {

    private val _trainSearchState = MutableLiveData<TrainSearchState>()
    val trainSearchState: LiveData<TrainSearchState> = _trainSearchState

    private val _trainsLoading = MutableLiveData<Boolean>()

    private val _nearbyDatesState = MutableLiveData<NearbyDatesState>()
    val nearbyDatesState: LiveData<NearbyDatesState> = _nearbyDatesState

    private val _nearbyDatesLoading = MutableLiveData<Boolean>()
    fun getNearbyDatesLoading(): LiveData<Boolean> = _nearbyDatesLoading

    /**
     * On a train-search failure, publishes Error on the train state and also clears the
     * nearby-dates loading flag.
     */
    private fun handleError(error: Exception) {
        _trainSearchState.value = TrainSearchState.Error(error)
        _nearbyDatesLoading.value = false
    }

    private fun handleNearbyDates(response: NearbyDateResponse, departureDate: Date) {
        // Uses map only for its side effect: it flags the entries whose departureDate string
        // equals the requested date formatted as yyyy-MM-dd.
        response.trainSearches.map {
            it.isSelected = it.departureDate == departureDate.toString("yyyy-MM-dd")
        }
        _nearbyDatesState.value = if (response.trainSearches.isEmpty())
            NearbyDatesState.Empty
        else
            NearbyDatesState.Success(response)
    }

    private fun handleNearbyDatesError(error: Exception) {
        _nearbyDatesState.value = NearbyDatesState.Error(error)
    }

    /**
     * Starts the nearby-dates request from the search id and the parsed departure date; when the
     * result list is empty, Empty still carries the response.
     */
    private fun handleTrainsSearch(response: NewSearchResponse) {
        searchNearbyDates(
            response.id,
            response.departureDate.toDate("yyyy-MM-dd")
        )
        _trainSearchState.value = if (response.trainSearchResults.isNotEmpty())
            TrainSearchState.Success(response)
        else
            TrainSearchState.Empty(response)
    }

    fun searchNearbyDates(
        id: String,
        departureDate: Date
    ) {
        _nearbyDatesLoading.value = true
        launch {
            // Left is handled as the response and Right as the failure; the loading flag is reset
            // once this call returns inside the coroutine.
            getNearbyDates(id) { result ->
                result.fold(
                    onLeft = { handleNearbyDates(it, departureDate) },
                    onRight = { handleNearbyDatesError(it) }
                )
            }

            _nearbyDatesLoading.value = false
        }
    }

    fun searchTrains(params: TrainSearchParams) {
        _trainsLoading.value = true
        launch {
            // Resolves to the injected use case's invoke and not to this method, because a
            // trailing lambda does not fit this method's signature.
            searchTrains(params) { result ->
                result.fold(
                    onLeft = { handleTrainsSearch(it) },
                    onRight = { handleError(it) }
                )
            }

            _trainsLoading.value = false
        }
    }
}
