/*
 * Reads a failed HTTP response body as a JSON error response. It packages the body with the
 * request method, the request body text and the correlation id into error details. The exception
 * it picks marks either an expired offer or a generic API error.
 */
package airflow.exception

import base.takeCorrelationIdFromHeader
import exceptions.ApiException
import exceptions.ErrorResponse
import exceptions.model.ErrorDetails
import extension.defaultJson
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes

class OfferExpiredException : Exception() {
    companion object {

        suspend fun takeOfferExpiredOrApiError(
            response: HttpResponse,
            restMethod: String,
            requestBody: Any
        ): ErrorDetails {
            // The body is consumed here, and decoding assumes it is a JSON ErrorResponse.
            val bytes = response.readBytes()
            val errorResponse = defaultJson.decodeFromString(ErrorResponse.serializer(), bytes.decodeToString())
            val requestBodyString = requestBody.toString()
            val correlationId = response.takeCorrelationIdFromHeader()
            val isOfferExpired =
                errorResponse.errors.any { it.code == "offer_expired" || it.code == "not_found" }
            val exception = if (isOfferExpired) {
                OfferExpiredException()
            } else ApiException(errorResponse)
            return ErrorDetails(restMethod, requestBodyString, errorResponse, correlationId, exception)
        }
    }
}
