/*
 * Wraps one repository city search in a cold flow of Either. The search runs only when the flow is
 * collected, and it emits at most one value. Success data is mapped into Places on the Right, and
 * an Error's exception goes on the Left.
 */
package valnevik.com.avia.city_search.domain.usecase

import base.Either

import valnevik.com.avia.city_search.data.repository.AirflowSearchRepository
import valnevik.com.avia.city_search.domain.model.Places
import valnevik.com.avia.city_search.domain.model.searchCitiesResponseMapper

import com.galnemex.networkkit.data.model.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchCitiesUseCase(
    private val repository: AirflowSearchRepository
) : FlowableUseCase<String, Places> {

    override suspend fun run(params: String): Flow<Either<Throwable, Places>> = flow {
        val result = repository.searchCities(params)
        // Any other Result case emits nothing, so the flow completes empty and the collector never
        // updates its state.
        when(result){
            is Result.Success -> emit(Either.Right(searchCitiesResponseMapper(result.data)))
            is Result.Error -> emit(Either.Left(result.exception))
            else -> { }
        }
    }
}
