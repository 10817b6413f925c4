/*
 * Defines the contract for looking up stations by a search string, with the outcome wrapped in
 * Result.
 */
package valnevik.com.common.search.data

import valnevik.com.common.search.data.model.StationsResponseDto
import com.galnemex.networkkit.data.model.Result

interface ISearchRepository {

    suspend fun searchStations(searchString: String): Result<StationsResponseDto>

}
