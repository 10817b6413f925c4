/*
 * Fetches calendar prices in two steps: it first gets a search ID for the query, then polls the
 * calendar endpoint with that ID until the search finishes. An error from either step is returned
 * unchanged.
 */
package airflow.calendar.data.repository

import airflow.calendar.data.entity.CalendarResponse
import airflow.calendar.data.service.CalendarService
import airflow.calendar.domain.repository.CalendarRepository
import base.Result
import kotlinx.coroutines.delay

class CalendarRepositoryImpl(private val calendarService: CalendarService) : CalendarRepository {
    override suspend fun getCalendarMap(query: String): Result<CalendarResponse> {
        val searchId = calendarService.getSearchId(query)
        return when (searchId) {
            is Result.Error -> {
                searchId
            }
            is Result.Success -> {
                getCalendar(searchId.data)
            }
        }
    }

    suspend fun getCalendar(query: String): Result<CalendarResponse> {
        var data = calendarService.getCalendarMap(query)
        // Poll until the search reports status "done"
        while (data is Result.Success && data.data.status != "done") {
            // Waits 2.5 seconds between requests. Any Error response ends the loop and is returned
            // as is.
            delay(2500)
            data = calendarService.getCalendarMap(query)
        }

        return data
    }
}
