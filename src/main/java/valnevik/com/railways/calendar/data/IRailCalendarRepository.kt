/*
 * Contract for loading per-date calendar entries for a station pair, wrapped in Result.
 */
package valnevik.com.railways.calendar.data

import valnevik.com.railways.model.platform.NeighboringDate
import com.galnemex.networkkit.data.model.Result

interface IRailCalendarRepository {
    suspend fun calendarPrices(params: CalendarPricesParams): Result<List<NeighboringDate>>
}
