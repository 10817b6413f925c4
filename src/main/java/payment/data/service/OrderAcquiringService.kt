/*
 * Starts an order's payment with the given provider on the back end and wraps the answer in a
 * Result. The bill, order and provider ids go out as a JSON object in the POST body, on a path
 * built from the request's provider service. A 2xx answer's body text is the success value. Any
 * other status becomes ErrorDetails holding the path, the sent JSON, the parsed back-end error,
 * the correlation id header and the exception toPaymentException picks.
 */
package payment.data.service

import base.AviaXInjector
import base.BaseService
import base.Result
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails
import io.ktor.client.request.post
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import payment.data.entity.OrderAcquiringRequest

class OrderAcquiringService(injector: AviaXInjector) : BaseService(injector) {

    /**
     * Starts the provider's acquiring and returns the page (HTML) it answers with.
     */
    suspend fun paymentProcessStart(request: OrderAcquiringRequest): Result<String> {
        val path = "payments/${request.providerService}/start"
        val requestJson = buildJsonObject {
            put("bill_id", request.billId)
            put("order_id", request.orderId)
            put("provider_id", request.providerId)
        }
        return try {
            val response = client.post<HttpStatement> {
                url { encodedPath = path }
                body = TextContent(requestJson.toString(), ContentType.Application.FormUrlEncoded)
            }.execute()
            // Only 200 to 299 count as success, so any other code, 3xx included, takes the error
            // branch.
            if (response.status.value in 200..299) {
                Result.Success(response.readText())
            } else {
                val errorResponse = response.readBackEndErrorBody()
                Result.Error(
                    ErrorDetails(
                        path,
                        requestJson,
                        errorResponse,
                        response.takeCorrelationIdFromHeader(),
                        errorResponse.toPaymentException()
                    )
                )
            }
        } catch (e: Exception) {
            // A throw while sending, reading the body or parsing the error body lands here. It is
            // reported with the same path and JSON as a technical issue.
            Result.Error(TechnicalIssueException.getErrorDetails(path, requestJson, e))
        }
    }
}
