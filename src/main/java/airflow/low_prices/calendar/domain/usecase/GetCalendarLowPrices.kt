/*
 * Fetches calendar low prices for the given TravelData through the repository and turns its Result
 * into the Either that the ScopedUseCase run method returns.
 */
package airflow.low_prices.calendar.domain.usecase

import airflow.low_prices.calendar.domain.model.CalendarLowPrices
import airflow.low_prices.calendar.domain.repository.CalendarLowPricesRepository
import airflow.search.domain.model.TravelData
import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails

class GetCalendarLowPrices(
    private val calendarLowPricesRepository: CalendarLowPricesRepository
) : ScopedUseCase<TravelData, CalendarLowPrices>() {

    override suspend fun run(data: TravelData): Either<ErrorDetails, CalendarLowPrices> {
        val result = calendarLowPricesRepository.getCalendarLowPrices(data)
        // Success maps to Right carrying its data, and Error maps to Left carrying its
        // errorDetails; nothing is retried or changed on the way.
        return when (result) {
            is Result.Success -> Either.Right(result.data)
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
