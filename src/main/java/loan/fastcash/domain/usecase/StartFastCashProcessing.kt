/*
 * Starts fast-cash processing for an acquiring request through the repository and turns the Result
 * it returns into an Either for the ScopedUseCase caller.
 */
package loan.fastcash.domain.usecase

import base.Either
import base.Either.Left
import base.Either.Right
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import loan.fastcash.domain.model.FastCashInfo
import loan.fastcash.domain.model.fastCashResponseToFastCashInfoMapper
import loan.fastcash.domain.repository.FastCashRepository
import payment.data.entity.OrderAcquiringRequest

class StartFastCashProcessing(
    private val repository: FastCashRepository
) : ScopedUseCase<OrderAcquiringRequest, FastCashInfo>() {

    override suspend fun run(request: OrderAcquiringRequest): Either<ErrorDetails, FastCashInfo> {
        // On success the response is mapped to FastCashInfo, and on failure the repository's error
        // details are passed on unchanged as Left.
        return when (val result = repository.startFastCashProcessing(request)) {
            is Result.Success -> Right(fastCashResponseToFastCashInfoMapper(result.data))
            is Result.Error -> Left(result.errorDetails)
        }
    }
}
