/*
 * Runs the station search by passing the Retrofit call as a lambda to the inherited safeApiCall,
 * and returns its Result unchanged.
 */
package valnevik.com.common.search.data

import valnevik.com.common.search.data.model.StationsResponseDto
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class SearchRepository(private val service: StationsService): BaseRepository(), ISearchRepository {

    override suspend fun searchStations(searchString: String): Result<StationsResponseDto> = safeApiCall(
        call = {
            service.searchStations(searchString)
        }
    )

}
