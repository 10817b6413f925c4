package airflow.cities.domain.repository

import airflow.cities.data.entity.CitiesResponse
import base.Result
import kotlinx.coroutines.flow.Flow

internal interface CitiesRepository {

    /**
     * The search query and page arrive from the use case as one Pair parameter.
     */
    fun searchCities(searchQuery: String, page: Int): Flow<Result<CitiesResponse>>

}
