/*
 * Fetches exchange data for one order and product from the repository and returns it as an Either.
 * On success the data goes through exchangeDataResponseMapper to the right side; on error its
 * ErrorDetails go to the left unchanged.
 */
package exchange.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import exchange.domain.mapper.exchangeDataResponseMapper
import exchange.domain.model.ExchangeData
import exchange.domain.repository.ExchangeRepository
import refund.domain.params.ServiceDataParams

class LoadExchangeDataUseCase(private val repository: ExchangeRepository) :
    ScopedUseCase<ServiceDataParams, ExchangeData>() {

    override suspend fun run(params: ServiceDataParams): Either<ErrorDetails, ExchangeData> {
        return when (val result =repository.getExchangeData(params.orderId, params.productId)) {
            is Result.Success -> Either.Right(exchangeDataResponseMapper(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
