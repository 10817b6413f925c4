/*
 * Wraps two calendar endpoints of the backend in suspend calls that return Result instead of
 * throwing. getSearchId posts a query and hands back the id field of the reply, while
 * getCalendarMap puts a search id into the results path and decodes the calendar reply. Both map a
 * 2xx status to Success, any other status to an ApiException built from the backend error body,
 * and any thrown exception to technical-issue details.
 */
package airflow.calendar.data.service

import airflow.calendar.data.entity.CalendarIdResponse
import airflow.calendar.data.entity.CalendarResponse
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
import io.ktor.client.request.post
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class CalendarService(injector: AviaXInjector) : BaseService(injector) {

    /**
     * The search id is placed into the path as given, with no escaping, because encodedPath is
     * assigned directly.
     */
    suspend fun getCalendarMap(searchId: String): Result<CalendarResponse> {
        val path = "airflow/calendar/results/$searchId/"
        try {
            val response = client.get<HttpStatement> {
                url {
                    encodedPath = path
                }
            }.execute()
            // Decoding runs inside the try, so a 2xx reply whose body does not parse, such as an
            // empty 204, ends in the technical-issue branch below rather than in Success.
            return if (response.status.value in 200..299) {
                Result.Success(defaultJson.decodeFromString(CalendarResponse.serializer(), response.readText()))
            } else {
                val error = response.readBackEndErrorBody()
                Result.Error(
                    errorDetails = ErrorDetails(
                        apiUrl = path,
                        outParams = searchId,
                        inParams = error,
                        xCorrelationId = response.takeCorrelationIdFromHeader(),
                        exception = ApiException(error)
                    )
                )
            }

        } catch (e: Exception) {
            return Result.Error(TechnicalIssueException.getErrorDetails(path, searchId, e))
        }
    }

    suspend fun getSearchId(query: String): Result<String> {
        val path = "airflow/calendar"
        val body = buildJsonObject {
            put("query", query)
        }
        try {
            val response = client.post<HttpStatement> {
                url {
                    encodedPath = path
                    // The label is needed because a plain body here would name the local JSON
                    // object; the JSON text is then sent under a form-url-encoded content type.
                    this@post.body = TextContent(
                        body.toString(),
                        ContentType.Application.FormUrlEncoded
                    )
                }
            }.execute()
            return if (response.status.value in 200..299) {
                Result.Success(defaultJson.decodeFromString(CalendarIdResponse.serializer(), response.readText()).id)
            } else {
                val error = response.readBackEndErrorBody()
                // The whole JSON object is recorded as outgoing parameters here, while the catch
                // below passes only the raw query string.
                Result.Error(
                    errorDetails = ErrorDetails(
                        apiUrl = path,
                        outParams = body,
                        inParams = error,
                        xCorrelationId = response.takeCorrelationIdFromHeader(),
                        exception = ApiException(error)
                    )
                )
            }
        } catch (e: Exception) {
            return Result.Error(TechnicalIssueException.getErrorDetails(path, query, e))
        }
    }
}
