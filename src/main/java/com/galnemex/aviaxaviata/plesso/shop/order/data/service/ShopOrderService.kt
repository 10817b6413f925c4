/*
 * Fetches one shop order by id through the inherited HTTP client and reports the outcome as a
 * Result instead of throwing. A 2xx body is decoded into BookingResponse; any other status becomes
 * an error carrying the backend error body and the correlation id, and any exception raised along
 * the way becomes a technical-issue error.
 */
package com.galnemex.aviaxaviata.plesso.shop.order.data.service

import airflow.order.data.entity.BookingResponse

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
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText

class ShopOrderService(injector: AviaXInjector) : BaseService(injector) {

    suspend fun getOrder(orderId: String): Result<BookingResponse> {
        // This string only labels error details; the request sets its path separately, so both
        // must change together.
        val url = "shop/orders/$orderId"
        return try {
            val response = client.get<HttpStatement> {
                url {
                    encodedPath = "shop/orders/$orderId"
                }
            }.execute()
            // The range is inclusive, so 200 and 299 both count as success.
            if (response.status.value in 200..299) {
                val responseBody = defaultJson.decodeFromString(
                    BookingResponse.serializer(),
                    response.readText()
                )
                Result.Success(responseBody)
            } else {
                // The error body is read once and serves both as inParams and as the ApiException
                // message.
                val message = response.readBackEndErrorBody()
                Result.Error(
                    ErrorDetails(
                        apiUrl = url,
                        outParams = orderId,
                        inParams = message,
                        xCorrelationId = response.takeCorrelationIdFromHeader(),
                        exception = ApiException(message)
                    )
                )
            }
        } catch (error: Exception) {
            // Network failures and JSON decoding failures both end up here.
            Result.Error(TechnicalIssueException.getErrorDetails(url, orderId, error))
        }
    }

}
