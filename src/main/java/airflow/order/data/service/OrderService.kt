/*
 * Posts a booking request to the airflow/orders path and turns the reply into a Result.
 * createOrder serializes the request once and reuses that JSON both as the body and in every error
 * report. On a 2xx status it decodes a BookingResponse. Otherwise it hands the backend error body
 * to configureException, which picks a typed exception by error code or scope. Any exception
 * thrown along the way becomes a technical-issue error instead.
 */
package airflow.order.data.service

import airflow.exception.OfferExpiredException
import airflow.order.data.entity.BookingOrderRequest
import airflow.order.data.entity.BookingResponse
import airflow.order.data.exception.DoubleBookingException
import airflow.order.data.exception.WarningExceptions
import airflow.order.data.exception.WarningExceptions.WarningInfo
import base.AviaXInjector
import base.BaseService
import base.Result
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader
import exceptions.ApiException
import exceptions.ErrorResponse
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails
import extension.defaultJson
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent

class OrderService(injector: AviaXInjector): BaseService(injector) {

    companion object {
        const val AIR_FLOW_PATH = "airflow/orders"
        const val ERROR_CODE_DOUBLE_BOOKING = "double_booking_error"
        const val ERROR_CODE_OFFER_EXPIRED = "offer_expired"
        const val ERROR_CODE_OFFER_NOT_FOUND = "not_found"
    }

    /**
     * The order of the when branches matters: a double booking in the first error wins over
     * expired or warning entries later in the list. For example, errors [warning, offer_expired]
     * yield OfferExpiredException, not WarningExceptions.
     */
    fun configureException(response: ErrorResponse, requestJson: String, correlationId: String): ErrorDetails {
        val exception = when {
            response.errors.isNullOrEmpty() -> ApiException(response)
            response.errors.firstOrNull()?.code == ERROR_CODE_DOUBLE_BOOKING -> DoubleBookingException(response)
            response.errors.any { it.code == ERROR_CODE_OFFER_EXPIRED || it.code == ERROR_CODE_OFFER_NOT_FOUND } -> OfferExpiredException()
            // Every error, not only the warning-scoped ones, becomes a WarningInfo, and a null
            // title or message becomes an empty string.
            response.errors.any { it.scope == "warning" } -> WarningExceptions(response.errors.map { WarningInfo(it.title ?: "", it.message ?: "") })
            else -> ApiException(response)
        }

        return ErrorDetails(AIR_FLOW_PATH, response, requestJson, correlationId, exception)
    }

    suspend fun createOrder(request: BookingOrderRequest): Result<BookingResponse> {
        // Encoded before the try so that the catch block can still include the request JSON.
        val requestJson = defaultJson.encodeToString(BookingOrderRequest.serializer(), request)
        return try {
            val response = client.post<HttpStatement> {
                url {
                    encodedPath = AIR_FLOW_PATH
                    body = TextContent(requestJson, ContentType.Application.FormUrlEncoded)
                }
            }.execute()
            // Any 2xx status is treated as a successful booking
            if (response.status.value in 200..299) {
                Result.Success(defaultJson.decodeFromString(BookingResponse.serializer(), response.readText()))
            } else {
                val errorResponse = response.readBackEndErrorBody()
                Result.Error(configureException(errorResponse, requestJson, response.takeCorrelationIdFromHeader()))
            }
        } catch (e: Exception) {
            // Covers failures in sending, reading or decoding, including those raised while
            // mapping an error body.
            Result.Error(TechnicalIssueException.getErrorDetails(AIR_FLOW_PATH, requestJson, e))
        }
    }
}
