/*
 * Waits for a scoring decision on one order by reading it from the repository again and again,
 * then maps the first order whose status is not NEW to a FastCashResult.
 */
package loan.fastcash.domain.usecase

import base.Either
import base.Either.Left
import base.Either.Right
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import kotlinx.coroutines.delay
import loan.fastcash.domain.model.FastCashResult
import loan.fastcash.domain.model.LoanStatus
import loan.fastcash.domain.model.fastCashOrderToFastCashResultMapper
import loan.fastcash.domain.repository.FastCashRepository

class FetchFastCashScoringResult(
    private val repository: FastCashRepository
) : ScopedUseCase<String, FastCashResult>() {

    // Polls the scoring result until the loan leaves the NEW status
    override suspend fun run(orderId: String): Either<ErrorDetails, FastCashResult> {
        // There is no attempt limit, so the loop ends only on a non-NEW status, a repository error
        // or cancellation of the calling coroutine.
        while (true) {
            when (val result = repository.getFastCashScoringResult(orderId)) {
                is Result.Success -> if (result.data.loanStatus != LoanStatus.NEW.value) {
                    return Right(fastCashOrderToFastCashResultMapper(result.data))
                }
                is Result.Error -> return Left(result.errorDetails)
            }

            // Because delay suspends, the two-second pause frees the thread and stops the loop
            // with CancellationException if the caller's scope is cancelled.
            delay(2000)
        }
    }
}
