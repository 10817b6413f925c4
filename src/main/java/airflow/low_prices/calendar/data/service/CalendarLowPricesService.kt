/*
 * Fetches low-price calendar data for a query from the back end and wraps the outcome in a Result.
 * A 2xx body is decoded into a map of nullable prices. Other statuses become an error that carries
 * the back-end error body and the correlation id. Any thrown exception becomes a technical-issue
 * error.
 */
package airflow.low_prices.calendar.data.service

import airflow.low_prices.search_calendar.data.entity.SearchLowPricesResponse
import base.AviaXInjector
import base.BaseService
import base.Result
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader
import exceptions.ApiException
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails
import extension.defaultJson
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import kotlinx.serialization.decodeFromString

class CalendarLowPricesService(
    injector: AviaXInjector,
) : BaseService(injector) {

    /**
     * The query is inserted into the request path as is, so it determines the calendar being
     * requested. Map keys and values come straight from the decoded JSON.
     */
    suspend fun getCalendarLowPrices(query: String): Result<HashMap<String, SearchLowPricesResponse.Price?>> {
        val path = "low-prices/calendar/$query"
        return try {
            val response = client.get<HttpStatement> {
                url {
                    encodedPath = path
                    parameter("date_range", 15)
                }
            }.execute()
            // Only statuses 200 to 299 are decoded as data; every other status goes to the error
            // branch.
            if (response.status.value in 200..299) {
                Result.Success(defaultJson.decodeFromString<HashMap<String, SearchLowPricesResponse.Price?>>(response.readText()))
            } else {
                // Non-2xx: surface the back-end error body together with the correlation id
                val error = response.readBackEndErrorBody()
                Result.Error(
                    ErrorDetails(path, query, error, response.takeCorrelationIdFromHeader(), ApiException(error))
                )
            }
        } catch (e: Exception) {
            // This catch covers failures in the request, in reading the body, in JSON decoding and
            // in reading the error body. It reports the base path without the query, while the
            // non-2xx error above reports the full path.
            Result.Error(TechnicalIssueException.getErrorDetails("low-prices/calendar", query, e))
        }
    }
}
