package valnevik.com.avia.city_search.data.service

import valnevik.com.avia.city_search.data.model.SearchCitiesResponse

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interface for Airflow API endpoints.
 *
 * This service handles requests to the Airflow search service API.
 */
interface AirflowSearchService {

    /**
     * Search for cities/airports at Airflow.
     *
     * @param query Search query string
     * @param page Page number for pagination (default: 1)
     * @param pageSize Number of results per page (default: 10)
     * @return SearchCitiesResponse containing search results
     */
    @GET("dict/cities/search")
    suspend fun searchCities(
        @Query("query") query: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 10
    ): SearchCitiesResponse
}
