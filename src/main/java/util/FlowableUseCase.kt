/*
 * Use case contract streaming results as a Flow; invoking it delegates to run, so implementers
 * only supply run.
 */
package util

import base.Either

import exceptions.model.ErrorDetails

import kotlinx.coroutines.flow.Flow

interface FlowableUseCase<in Params, out Type> {
    suspend operator fun invoke(params: Params): Flow<Either<ErrorDetails, out Type?>> = run(params)
    suspend fun run(params: Params): Flow<Either<ErrorDetails, out Type?>>
}
