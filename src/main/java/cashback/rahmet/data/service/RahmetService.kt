/*
 * Posts a Rahmet start request to the backend and turns the outcome into a Result. The request's
 * bill, provider and order ids are copied into a JSON object and sent to a fixed path using the
 * client inherited from BaseService. A 2xx reply is decoded into RahmetResponse, and any other
 * status becomes an error holding the backend's error body and correlation id. Every error records
 * the path and the JSON that were sent.
 */
package cashback.rahmet.data.service

import base.AviaXInjector
import base.BaseService
import base.Result
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader

import cashback.rahmet.data.entity.RahmetRequest
import cashback.rahmet.data.entity.RahmetResponse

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

internal class RahmetService(injector: AviaXInjector) : BaseService(injector) {
    suspend fun startRahmetProcessing(
        request: RahmetRequest
    ): Result<RahmetResponse> {
        val path = "payments/rahmet/start"
        // The JSON is built before the try block so that the catch branch can still include it in
        // its error details.
        val requestJson = buildJsonObject {
            put("bill_id", request.billId)
            put("provider_id", request.providerId)
            put("order_id", request.orderId)
        }

        return try {
        val httpResponse = client.post<HttpStatement> {
            url {
                encodedPath = path
                // The JSON payload is sent with a form-urlencoded content type
                body = TextContent(requestJson.toString(), ContentType.Application.FormUrlEncoded)
            }
        }.execute()

            // Only the status code picks the branch: a 201 is decoded as a success, while a 302 or
            // 404 goes to the error branch.
            when (httpResponse.status.value) {
                in 200..299 -> Result.Success(
                    defaultJson.decodeFromString(RahmetResponse.serializer(), httpResponse.readText())
                )
                else -> {
                    val errorResponse = httpResponse.readBackEndErrorBody()
                    Result.Error(
                        ErrorDetails(
                            path,
                            requestJson,
                            errorResponse,
                            httpResponse.takeCorrelationIdFromHeader(),
                            ApiException(errorResponse)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Failures while sending the request or reading or decoding the response become a technical-issue error
            // instead of propagating.
            Result.Error(TechnicalIssueException.getErrorDetails(path, requestJson, e))
        }
    }
}
