package airflow.cities.domain.repository

import airflow.cities.data.entity.CitiesResponse
import base.Result
import kotlinx.coroutines.flow.Flow

internal interface CitiesRepository {

    /**
     * The keyword and offset arrive from the use case as one Pair parameter.
     */
    fun searchCities(keyword: String, offset: Int): Flow<Result<CitiesResponse>>

}
