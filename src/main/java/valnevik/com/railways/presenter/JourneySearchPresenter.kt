/*
 * Drives journey search with coroutines on the main dispatcher. searchJourneys forwards one
 * repository result to the view. getNearbyDates saves a direction, then a train search, then a
 * nearby-train search, and then polls for neighbouring dates, waiting each interval from the
 * search result in turn and retrying on error until the intervals run out. All coroutines are
 * children of one Job, so onDestroy cancels work in flight and the scope can still launch new
 * work.
 */
package valnevik.com.railways.presenter

import valnevik.com.railways.model.platform.NeighboringDate
import valnevik.com.railways.model.search.NearbyDate
import valnevik.com.railways.presenter.view.JourneySearchView
import valnevik.com.railways.repository.IJourneySearchRepository
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import com.galnemex.networkkit.data.model.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JourneySearchPresenter(
    private val view: JourneySearchView,
    private val repository: IJourneySearchRepository,
) : CoroutineScope {

    private val job = Job()
    override val coroutineContext: CoroutineContext by lazy { Dispatchers.Main + job }

    private fun mapper(list: ArrayList<NeighboringDate>, departureDate: String) =
        ArrayList<NearbyDate>().apply {
            list.forEach {
                add(
                    NearbyDate(
                        it.departureDate,
                        it.price?.toString(),
                        it.departureDate.toDate("yyyy-MM-dd").toString("EE"),
                        it.departureDate == departureDate,
                    )
                )
            }
        }.also { view.onLoadNearbyDatesComplete(it) }

    // Polls for nearby dates, waiting the next interval before each attempt until the intervals run out
    private suspend fun nearbyDatesCall(
        searchId: String, currentCall: Int, departureDate: String?, intervalList: List<Long>,
    ) {
        // The delay comes first, so even the first attempt waits intervalList[0]; an empty list
        // throws here, which getNearbyDates catches and reports as an error.
        delay(intervalList[currentCall])
        val result = repository.getNearbyDates(searchId)
        if (result is Result.Success) {
            mapper(result.data.neighboringDates!!, departureDate!!)
        } else if (result is Result.Error) {
            when {
                // With three intervals, calls 0 and 1 recurse on error, and call 2 (the last
                // index) reports the error to the view.
                currentCall < intervalList.lastIndex -> {
                    nearbyDatesCall(searchId, currentCall + 1, departureDate, intervalList)
                }
                else -> {
                    view.onLoadNearbyDatesError(Throwable())
                }
            }
        }
    }

    fun getNearbyDates(stations: String, date: String) {
        if (stations.length < 7) {
            view.logStationsLengthError(stations, date)
            return
        }
        view.showNearbyLoader()

        // substring(0..6) takes indices 0 to 6, so after the length check both parts exist, though
        // the destination is empty when the length is exactly 7.
        val cityFromCode = stations.substring(0..6).trim()
        val cityToCode = stations.substring(7).trim()

        launch {
            try {
                val directionId = when (val directions = repository.saveDirections(
                    stationFrom = cityFromCode,
                    stationTo = cityToCode,
                )) {
                    is Result.Success -> directions.data.id.toString()
                    is Result.Error -> throw directions.exception
                }
                val searchResult = when (val trainSearch = repository.saveTrainSearch(
                    direction = directionId,
                    departureDate = date,
                )) {
                    is Result.Success -> trainSearch.data
                    is Result.Error -> throw trainSearch.exception
                }
                val searchId = searchResult.id.toString()
                val intervals = searchResult.pooling.intervals

                repository.saveNearbyTrainSearch(id = searchId)
                nearbyDatesCall(searchId, 0, date, intervals)
            } catch (e: Exception) {
                // Cancellation is rethrown so that onDestroy stops the coroutine instead of
                // triggering an error callback.
                if (e is CancellationException) throw e
                view.onLoadNearbyDatesError(Throwable())
            }
        }
    }

    fun onDestroy() = coroutineContext.cancelChildren()

    fun searchJourneys(cities: String, dates: String) = launch {
        val result = repository.searchJourneys(
            cities = cities,
            dates = dates
        )
        if (result is Result.Success) {
            view.onLoadComplete(result.data)
        } else if (result is Result.Error) {
            view.onLoadError(result.exception)
        }
    }
}
