/*
 * Calls the repository with the RahmetRequest and turns its Result into an Either: a success is
 * mapped to a RahmetResult as Right, and an error's ErrorDetails pass through unchanged as Left.
 */
package cashback.rahmet.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase

import cashback.rahmet.data.entity.RahmetRequest
import cashback.rahmet.domain.model.RahmetResult
import cashback.rahmet.domain.model.rahmetResponseToRahmetResultMapper
import cashback.rahmet.domain.repository.RahmetRepository

import exceptions.model.ErrorDetails

/**
 * Use case for starting the rahmet processing.
 */
class StartRahmet(private val repository: RahmetRepository) : ScopedUseCase<RahmetRequest, RahmetResult>() {

    /**
     * Nothing here catches exceptions, so anything the repository throws leaves run unhandled.
     */
    override suspend fun run(params: RahmetRequest): Either<ErrorDetails, RahmetResult> {
        return when (val result = repository.startRahmetProcessing(params)) {
            is Result.Success -> Either.Right(rahmetResponseToRahmetResultMapper(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }

}
