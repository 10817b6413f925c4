/*
 * Starts scoring for a request through the repository and maps the order it returns to a
 * FastCashResult, reporting repository errors as Left.
 */
package loan.fastcash.domain.usecase

import base.Either
import base.Either.Left
import base.Either.Right
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import loan.fastcash.data.entity.FastCashScoringRequest
import loan.fastcash.domain.model.FastCashResult
import loan.fastcash.domain.model.fastCashOrderToFastCashResultMapper
import loan.fastcash.domain.repository.FastCashRepository

class StartFastCashScoring(
    private val repository: FastCashRepository
) : ScopedUseCase<FastCashScoringRequest, FastCashResult>() {

    override suspend fun run(request: FastCashScoringRequest): Either<ErrorDetails, FastCashResult> {
        // Unlike the polling use case, no status check is made here, so the result returned may
        // still carry the NEW status.
        return when (val result = repository.startFastCashScoring(request)) {
            is Result.Success -> Right(fastCashOrderToFastCashResultMapper(result.data))
            is Result.Error -> Left(result.errorDetails)
        }
    }
}
