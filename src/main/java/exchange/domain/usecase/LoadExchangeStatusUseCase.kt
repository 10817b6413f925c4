/*
 * Asks the repository for the status of one service on an order's product, using the order,
 * product and service ids, and converts the Result into an Either.
 */
package exchange.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import exchange.domain.mapper.exchangeStatusResponseMapper
import exchange.domain.model.ExchangeStatus
import exchange.domain.repository.ExchangeRepository
import refund.domain.params.ServiceStatusParams

class LoadExchangeStatusUseCase(private val repository: ExchangeRepository) :
    ScopedUseCase<ServiceStatusParams, ExchangeStatus>() {

    override suspend fun run(params: ServiceStatusParams): Either<ErrorDetails, ExchangeStatus> {
        // On success the data goes through exchangeStatusResponseMapper to the right side; on
        // error its ErrorDetails pass to the left unchanged.
        return when (val result =repository.getExchangeStatus(params.orderId, params.productId, params.serviceId)) {
            is Result.Success -> Either.Right(exchangeStatusResponseMapper(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
