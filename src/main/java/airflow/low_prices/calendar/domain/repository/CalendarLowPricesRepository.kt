/*
 * Suspending source of calendar low prices for the given travel data, wrapped in a Result.
 */
package airflow.low_prices.calendar.domain.repository

import airflow.low_prices.calendar.domain.model.CalendarLowPrices
import airflow.search.domain.model.TravelData

import base.Result

interface CalendarLowPricesRepository {
    suspend fun getCalendarLowPrices(travelData: TravelData): Result<CalendarLowPrices>
}
