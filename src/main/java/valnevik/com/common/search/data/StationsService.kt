/*
 * Declares the Retrofit endpoint as a suspending GET to stations. It sends the text as search_str
 * and returns a StationsResponseDto.
 */
package valnevik.com.common.search.data

import valnevik.com.common.search.data.model.StationsResponseDto
import retrofit2.http.GET
import retrofit2.http.Query

interface StationsService {

    @GET("stations")
    suspend fun searchStations(
        @Query("search_str") searchString: String
    ): StationsResponseDto

}
