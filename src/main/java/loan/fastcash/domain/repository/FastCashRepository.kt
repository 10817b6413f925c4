/*
 * Suspending data operations that the fast-cash use cases call; each one returns a Result, which
 * the use cases turn into an Either.
 */
package loan.fastcash.domain.repository

import base.Result
import loan.fastcash.data.entity.FastCashOrder
import loan.fastcash.data.entity.FastCashResponse
import loan.fastcash.data.entity.FastCashScoringRequest
import payment.data.entity.OrderAcquiringRequest

interface FastCashRepository {
    suspend fun startFastCashProcessing(request: OrderAcquiringRequest): Result<FastCashResponse>

    /**
     * This is a read, not a start, and the polling use case calls it again every two seconds for
     * the same order id.
     */
    suspend fun getFastCashScoringResult(orderId: String): Result<FastCashOrder>

    suspend fun startFastCashScoring(request: FastCashScoringRequest): Result<FastCashOrder>
}
