/*
 * Cancels an exchange through the repository and turns its Result into an Either. On success,
 * cancelExchangeResponseMapper builds a CancelExchange for the right side; on error, the
 * ErrorDetails go to the left.
 */
package exchange.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase

import exceptions.model.ErrorDetails

import exchange.domain.mapper.cancelExchangeResponseMapper
import exchange.domain.model.CancelExchange
import exchange.domain.repository.ExchangeRepository

import refund.domain.params.ServiceStatusParams

class CancelExchangeUseCase(
    private val repository: ExchangeRepository
) : ScopedUseCase<ServiceStatusParams, CancelExchange>() {
    override suspend fun run(params: ServiceStatusParams): Either<ErrorDetails, CancelExchange> {
        return when (
            val result = repository.cancelExchange(
                params.orderId, params.productId, params.serviceId
            )) {
            is Result.Success -> Either.Right(cancelExchangeResponseMapper(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
