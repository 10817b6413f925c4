/*
 * Starts a payment on the back end by sending the request's order, bill and provider ids as a JSON
 * object to a fixed path and wrapping the reply in a Result. A 2xx reply is decoded into the
 * response type; any other status, or any exception, becomes a Result.Error carrying the endpoint
 * and payload.
 */
package payment.data.service

import base.AviaXInjector
import base.BaseService
import base.Result
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader
import exceptions.ApiException
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails
import extension.defaultJson
import io.ktor.client.request.post
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import payment.data.entity.PaymentKaspiRequest
import payment.data.entity.PaymentKaspiResponse

class PaymentKaspiService(injector: AviaXInjector) : BaseService(injector) {

    suspend fun paymentKaspiStart(
        request: PaymentKaspiRequest
    ): Result<PaymentKaspiResponse> {
        val endpoint = "payments/kaspi/start"

        // Built before the try so both error branches can attach the exact payload that was sent.
        val requestPayload = buildJsonObject {
            put("order_id", request.orderId)
            put("bill_id", request.billId)
            put("provider_id", request.providerId)
        }

        return try {
            val statement = client.post<HttpStatement> {
                url {
                    encodedPath = endpoint
                    body = TextContent(requestPayload.toString(), ContentType.Application.FormUrlEncoded)
                }
            }
            // The request is sent here, not at post, because post returns an HttpStatement that
            // only runs on execute.
            val response = statement.execute()
            // Any 2xx status is treated as success; everything else carries a back-end error body
            if (response.status.value in 200..299) {
                Result.Success(defaultJson.decodeFromString(PaymentKaspiResponse.serializer(), response.readText()))
            } else {
                // The error body is read once and shared by the details and the ApiException.
                val errorResponse = response.readBackEndErrorBody()
                Result.Error(
                    ErrorDetails(
                        endpoint,
                        requestPayload,
                        errorResponse,
                        response.takeCorrelationIdFromHeader(),
                        ApiException(errorResponse)
                    )
                )
            }
        } catch (e: Exception) {
            // Network, decoding and error-body failures all end here instead of reaching the
            // caller.
            Result.Error(TechnicalIssueException.getErrorDetails(endpoint, requestPayload, e))
        }
    }
}
