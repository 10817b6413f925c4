/*
 * Implements the domain FastCashRepository by forwarding each of its three suspend calls to
 * FastCashService with the same argument. The service's Result is returned unchanged, so success
 * and failure reach callers exactly as the service reports them.
 */
package loan.fastcash.data.repository

import base.Result

import loan.fastcash.data.entity.FastCashOrder
import loan.fastcash.data.entity.FastCashResponse
import loan.fastcash.data.entity.FastCashScoringRequest
import loan.fastcash.data.service.FastCashService
import loan.fastcash.domain.repository.FastCashRepository

import payment.data.entity.OrderAcquiringRequest

/**
 * Adds no caching, retries or error mapping around the service.
 */
class FastCashRepositoryImpl(private val service: FastCashService) : FastCashRepository {
    override suspend fun getFastCashScoringResult(scoringId: String): Result<FastCashOrder> =
        service.getFastCashScoringResult(scoringId)

    override suspend fun startFastCashProcessing(request: OrderAcquiringRequest): Result<FastCashResponse> =
        service.startFastCashProcessing(request)

    override suspend fun startFastCashScoring(request: FastCashScoringRequest): Result<FastCashOrder> =
        service.startFastCashScoring(request)
}
