/*
 * Wraps the service's paged city search in a cold Flow, so each collection makes one call and
 * emits its single Result, success or error.
 */
package airflow.cities.data.repository

import airflow.cities.data.entity.CitiesResponse
import airflow.cities.data.service.CitiesService
import airflow.cities.domain.repository.CitiesRepository
import base.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CitiesRepositoryImpl(private val service: CitiesService) : CitiesRepository {

    override fun searchCities(searchQuery: String, page: Int): Flow<Result<CitiesResponse>> =
        flow { emit(service.searchCities(searchQuery, page)) }

}
