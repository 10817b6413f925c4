/*
 * Runs the round-trip low-price lookup as a scoped use case. Its body matches the one-way use
 * case, so any round-trip handling depends on the request and the repository.
 */
package airflow.low_prices.search_calendar.domain.usecase

import airflow.low_prices.search_calendar.data.entity.SearchLowPricesRequest
import airflow.low_prices.search_calendar.domain.repository.SearchLowPricesRepository

import base.Either
import base.Result
import base.ScopedUseCase

import exceptions.model.ErrorDetails

class ShowRoundTripSearchLowPrices(private val searchLowPricesRepository: SearchLowPricesRepository) :
    ScopedUseCase<SearchLowPricesRequest, HashMap<String, Int>>() {

    override suspend fun run(params: SearchLowPricesRequest):
            Either<ErrorDetails, HashMap<String, Int>> {

        // Success data goes Right and error details go Left, with no further processing.
        return when (val result: Result<HashMap<String, Int>> =
            searchLowPricesRepository.getSearchLowPrices(params)) {
            is Result.Success -> Either.Right(result.data)
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
