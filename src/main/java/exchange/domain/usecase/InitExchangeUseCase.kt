/*
 * Starts an exchange by passing the ExchangeInitParams fields to the repository. A successful
 * response is mapped by initExchangeResponseMapper into an InitExchange on the right of an Either;
 * an error returns its ErrorDetails on the left.
 */
package exchange.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase

import exceptions.model.ErrorDetails

import exchange.domain.mapper.initExchangeResponseMapper
import exchange.domain.model.InitExchange
import exchange.domain.params.ExchangeInitParams
import exchange.domain.repository.ExchangeRepository

class InitExchangeUseCase(
    private val repository: ExchangeRepository
) : ScopedUseCase<ExchangeInitParams, InitExchange>() {
    override suspend fun run(params: ExchangeInitParams): Either<ErrorDetails, InitExchange> {
        return when (
            val result = repository.initExchange(
                params.orderId, params.productId, params.params, params.files
            )
        ) {
            is Result.Success -> Either.Right(initExchangeResponseMapper(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
