/*
 * Fetches the compulsory documents for an order's product and reason. They come back as
 * CompulsoryCard models on the right of an Either, or as the repository's ErrorDetails on the
 * left.
 */
package exchange.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase

import exceptions.model.ErrorDetails

import exchange.domain.mapper.compulsoryCardResponseMapper
import exchange.domain.model.CompulsoryCard
import exchange.domain.params.LoadCompulsoryParams
import exchange.domain.repository.ExchangeRepository

class LoadExchangeCompulsoryCardInfoUseCase(
    private val repository: ExchangeRepository
) : ScopedUseCase<LoadCompulsoryParams, List<CompulsoryCard>>() {
    override suspend fun run(params: LoadCompulsoryParams): Either<ErrorDetails, List<CompulsoryCard>> {
        return when (
            val result = repository.getExchangeCompulsoryDocs(
                params.orderId,
                params.productId,
                params.reason
            )
        ) {
            is Result.Success -> Either.Right(
                result.data.map {
                    compulsoryCardResponseMapper(it)
                }
            )
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
