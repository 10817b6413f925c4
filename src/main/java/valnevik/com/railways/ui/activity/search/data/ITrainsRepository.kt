/*
 * Declares suspend calls for train search: starting a search, loading nearby-date results by
 * search id or polling id, and saving searches, directions and nearby searches. Each call wraps
 * its outcome in a Result, so callers can check for success or failure.
 */
package valnevik.com.railways.ui.activity.search.data

import valnevik.com.railways.model.platform.NeighboringDateDto
import valnevik.com.railways.model.platform.SaveResponse

import com.galnemex.networkkit.data.model.Result

interface ITrainsRepository {
    suspend fun newSearch(
        params: TrainSearchParams
    ): Result<NewSearchResponse>

    suspend fun loadNewNearbyDates(searchId: String): Result<NearbyDateResponse>
    suspend fun loadPlatformNearbyDates(searchId: String): Result<NeighboringDateDto>
    /**
     * Takes a polling id, unlike the two nearby-date loaders above, which take the search id.
     */
    suspend fun getNearbyDatesPolling(pollingId: String): Result<NearbyPollingResponse>

    suspend fun saveTrainsSearches(
        direction: String,
        departureDate: String
    ): Result<SaveResponse>

    suspend fun saveDirections(
        stationFrom: String,
        stationTo: String
    ): Result<SaveResponse>

    /**
     * Result<Unit> carries no payload; only success or failure matters.
     */
    suspend fun saveNearbyTrainsSearch(
        searchId: String
    ): Result<Unit>
}
