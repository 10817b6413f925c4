/*
 * Contract for searching cities by a text query, with the parsed reply wrapped in a networkkit
 * Result.
 */
package valnevik.com.avia.city_search.data.repository

import valnevik.com.avia.city_search.data.model.SearchCitiesResponse

import com.galnemex.networkkit.data.model.Result

interface AirflowSearchRepository {

    suspend fun searchCities(search: String): Result<SearchCitiesResponse>
}
