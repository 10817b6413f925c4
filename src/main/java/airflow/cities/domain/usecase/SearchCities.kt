/*
 * Converts the repository's city search stream into Either values: successful responses are mapped
 * to Cities and wrapped in Right, while errors keep their details and become Left. The query and
 * page come from the params pair, in that order.
 */
package airflow.cities.domain.usecase

import airflow.cities.domain.model.Cities
import airflow.cities.domain.model.citiesResponseToCitiesMapper
import airflow.cities.domain.repository.CitiesRepository
import base.Either
import base.Result
import base.defaultDispatcher
import exceptions.model.ErrorDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

internal class SearchCities(val repository: CitiesRepository) : CitiesUseCase {

    override suspend fun run(params: Pair<String, Int>):
            Flow<Either<ErrorDetails, Cities>> {
        // A result passes only after 500 ms with no newer one, and a result equal to the last one
        // passed is dropped; flowOn runs all these steps on defaultDispatcher.
        return repository.searchCities(params.first, params.second)
            .debounce(500)
            .distinctUntilChanged()
            .map { result ->
                when (result) {
                    is Result.Success -> Result.Success(
                        citiesResponseToCitiesMapper(result.data)
                    )

                    is Result.Error -> result
                }
            }
            .transformLatest { result ->
                when (result) {
                    is Result.Success -> emit(Either.Right(result.data))
                    is Result.Error -> emit(Either.Left(result.errorDetails))
                }
            }.flowOn(defaultDispatcher)
    }
}
