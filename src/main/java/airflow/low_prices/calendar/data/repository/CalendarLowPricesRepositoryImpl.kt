/*
 * Fetches calendar low prices for a trip from the same service. One call covers the outbound
 * direction. If a return date is set, a second call for the return direction follows, and its
 * result is merged with the first. The second call runs only after the first succeeds, and an
 * error from either call is returned as is.
 */
package airflow.low_prices.calendar.data.repository

import airflow.low_prices.calendar.data.service.CalendarLowPricesService
import airflow.low_prices.calendar.domain.model.CalendarLowPrices
import airflow.low_prices.calendar.domain.model.calendarOneWayLowPricesMapper
import airflow.low_prices.calendar.domain.model.calendarRoundTripLowPricesMapper
import airflow.low_prices.calendar.domain.repository.CalendarLowPricesRepository
import airflow.low_prices.search_calendar.data.entity.SearchLowPricesResponse
import airflow.search.domain.model.TravelData
import base.Result
import java.util.HashMap

class CalendarLowPricesRepositoryImpl(
    private val service: CalendarLowPricesService
) : CalendarLowPricesRepository {

    override suspend fun getCalendarLowPrices(data: TravelData): Result<CalendarLowPrices> {
        val query = data.makeOneWayFromOriginDirection()
        return when (val result = service.getCalendarLowPrices(query)) {
            is Result.Success -> {
                // A null arrival date means a one-way trip, so the single result is mapped on its
                // own.
                if (data.arrivalDateInfo == null) {
                    Result.Success(calendarOneWayLowPricesMapper(result.data))
                } else getRoundTripLowPrices(data, result.data)
            }
            is Result.Error -> result
        }
    }

    /**
     * Takes the outbound prices already fetched and pairs them with prices for the return
     * direction.
     */
    suspend fun getRoundTripLowPrices(
        data: TravelData,
        originLowPrices: HashMap<String, SearchLowPricesResponse.Price?>
    ): Result<CalendarLowPrices> {
        val query = data.makeOneWayFromArrivalDirection()
        // An error here discards the outbound prices fetched earlier.
        return when (val result = service.getCalendarLowPrices(query)) {
            is Result.Success -> Result.Success(
                calendarRoundTripLowPricesMapper(originLowPrices, result.data)
            )
            is Result.Error -> result
        }
    }
}
