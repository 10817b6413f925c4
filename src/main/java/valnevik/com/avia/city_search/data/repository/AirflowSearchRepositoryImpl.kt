/*
 * Runs the city search through the service inside BaseRepository's safeApiCall, which turns the
 * service call into a Result for callers.
 */
package valnevik.com.avia.city_search.data.repository

import valnevik.com.avia.city_search.data.model.SearchCitiesResponse
import valnevik.com.avia.city_search.data.service.AirflowSearchService

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class AirflowSearchRepositoryImpl(
    val airflowSearchService: AirflowSearchService
) : BaseRepository(), AirflowSearchRepository {

    /**
     * The query reaches the service unchanged, with no trimming or empty check here.
     */
    override suspend fun searchCities(search: String): Result<SearchCitiesResponse> =
        safeApiCall { airflowSearchService.searchCities(search) }

}
