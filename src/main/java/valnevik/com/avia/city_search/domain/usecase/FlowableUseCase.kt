/*
 * Defines a use case contract whose invoke simply delegates to run, so callers write
 * useCase(params) and get a flow of Either with failures on the Left.
 */
package valnevik.com.avia.city_search.domain.usecase

import base.Either

import kotlinx.coroutines.flow.Flow

interface FlowableUseCase<P, R> {
    suspend operator fun invoke(params: P): Flow<Either<Throwable, R>> = run(params)
    suspend fun run(params: P): Flow<Either<Throwable, R>>
}
