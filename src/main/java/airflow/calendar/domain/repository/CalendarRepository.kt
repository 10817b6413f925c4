/*
 * Declares one suspending lookup that returns calendar price data for a query string.
 */
package airflow.calendar.domain.repository

import airflow.calendar.data.entity.CalendarResponse
import base.Result

interface CalendarRepository {
    suspend fun getCalendarMap(query: String): Result<CalendarResponse>
}
