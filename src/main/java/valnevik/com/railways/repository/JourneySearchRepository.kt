/*
 * Implements the journey-search repository by forwarding each call to one of two injected network
 * services. Every method wraps its service call in safeApiCall, inherited from BaseRepository, and
 * returns that Result unchanged. Only searchJourneys uses chocoService; every other call goes to
 * apiService.
 */
package valnevik.com.railways.repository

import valnevik.com.networking.api.ValnevikService
import valnevik.com.railways.connection.PlatformService
import valnevik.com.railways.model.platform.NeighboringDateDto
import valnevik.com.railways.model.platform.SaveResponse
import valnevik.com.railways.model.response.search.JourneySearchResponse

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

/**
 * The two services split the work: chocoService serves the journey search itself, while apiService
 * handles saving directions and searches and the nearby-date lookups.
 */
class JourneySearchRepository(
        private val apiService: PlatformService,
        private val chocoService: ValnevikService
):BaseRepository(),
        IJourneySearchRepository {
    override suspend fun searchJourneys(
            cities: String,
            dates: String): Result<JourneySearchResponse> {
        // Arguments pass through unmodified, so the cities and dates strings must already be in
        // the form the service expects.
        return safeApiCall { chocoService.searchJourneys(cities, dates) }
    }

    override suspend fun saveDirections(stationFrom: String, stationTo: String): Result<SaveResponse> {
        return safeApiCall { apiService.saveDirections(stationFrom, stationTo) }
    }

    override suspend fun saveTrainSearch(
            direction: String,
            departureDate: String): Result<SaveResponse> {
        return safeApiCall { apiService.saveTrainSearch(direction, departureDate) }
    }

    override suspend fun getNearbyDates(id: String): Result<NeighboringDateDto> {
        // The id is used as given, both here and in saveNearbyTrainSearch, with no check on its
        // content.
        return safeApiCall { apiService.getNearbyDates(id) }
    }

    /**
     * The Unit result only signals whether the save succeeded.
     */
    override suspend fun saveNearbyTrainSearch(id: String): Result<Unit> {
        return safeApiCall { apiService.saveNearbyTrainSearch(id) }
    }
}
