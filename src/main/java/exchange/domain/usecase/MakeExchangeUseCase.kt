/*
 * Sends an exchange choice for a product on an order to the repository and reports the outcome as
 * an Either: a mapped MakeExchange, or the failure's ErrorDetails.
 */
package exchange.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import exchange.domain.mapper.exchangeMakeResponseMapper
import exchange.domain.model.MakeExchange
import exchange.domain.params.ExchangeMakeParams
import exchange.domain.repository.ExchangeRepository

class MakeExchangeUseCase(private val repository: ExchangeRepository) :
    ScopedUseCase<ExchangeMakeParams, MakeExchange>() {

    override suspend fun run(params: ExchangeMakeParams): Either<ErrorDetails, MakeExchange> {
        // The exchange id and the choice are passed through as given; mapping happens only on
        // success.
        return when (val result =
            repository.makeExchange(params.orderId, params.productId, params.exchangeId, params.choice)) {
            is Result.Success -> Either.Right(exchangeMakeResponseMapper(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
