/*
 * Fetches calendar prices for a trip and maps them to min-price data. It uses the round-trip
 * mapper when an arrival date exists and the one-way mapper otherwise. Repository errors pass
 * through as Left.
 */
package airflow.calendar.domain.usecase

import airflow.calendar.domain.model.MinPriceData
import airflow.calendar.domain.model.oneWayMinPriceMapper
import airflow.calendar.domain.model.roundTripPriceMapper
import airflow.calendar.domain.repository.CalendarRepository
import airflow.search.domain.model.TravelData
import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails

class LoadCalendarPrices(
    private val calendarRepository: CalendarRepository
) : ScopedUseCase<TravelData, List<MinPriceData>>() {

    override suspend fun run(data: TravelData): Either<ErrorDetails, List<MinPriceData>> {
        // The whole TravelData's toString() is sent as the query, so its string form decides what
        // is requested.
        val result = calendarRepository.getCalendarMap(data.toString())
        return when (result) {
            is Result.Success ->
                Either.Right(
                    data.arrivalDateInfo?.let {
                        // Runs only when arrivalDateInfo is non-null and pairs the departure date
                        // with the arrival date.
                        roundTripPriceMapper(
                            Pair(data.departureDateInfo, it),
                            result.data.minPrices
                        )
                    } ?: oneWayMinPriceMapper(
                        data.departureDateInfo, result.data.minPrices
                    )
                )
            is Result.Error -> {
                // Error details from the repository are returned unchanged.
                Either.Left(result.errorDetails)
            }
        }
    }
}
