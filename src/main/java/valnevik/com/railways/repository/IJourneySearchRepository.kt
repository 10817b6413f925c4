/*
 * Declares the suspend operations for railway journey search: looking up journeys by cities and
 * dates, saving a chosen direction or train search, and fetching or saving nearby dates. Every
 * call returns a Result wrapper, so callers inspect the outcome rather than catching exceptions.
 */
package valnevik.com.railways.repository

import valnevik.com.railways.model.platform.NeighboringDateDto
import valnevik.com.railways.model.platform.SaveResponse
import valnevik.com.railways.model.response.search.JourneySearchResponse

import com.galnemex.networkkit.data.model.Result

interface IJourneySearchRepository {
    suspend fun searchJourneys(cities: String, dates: String): Result<JourneySearchResponse>
    suspend fun saveDirections(stationFrom: String, stationTo: String): Result<SaveResponse>
    suspend fun saveTrainSearch(direction: String, departureDate: String): Result<SaveResponse>
    suspend fun getNearbyDates(id: String): Result<NeighboringDateDto>
    /**
     * The Unit type means success carries no body.
     */
    suspend fun saveNearbyTrainSearch(id: String): Result<Unit>
}
