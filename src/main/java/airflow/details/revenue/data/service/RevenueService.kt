/*
 * Requests revenue data for one flight with the client from BaseService and wraps the outcome in a
 * Result. A 2xx body is decoded as RevenueResponse, other statuses go through
 * OfferExpiredException, and thrown exceptions become technical error details.
 */
package airflow.details.revenue.data.service

import airflow.details.main.data.entity.FlightDetailsRequestParams
import airflow.details.revenue.data.entity.RevenueResponse
import airflow.exception.OfferExpiredException
import base.AviaXInjector
import base.BaseService
import base.Result
import exceptions.TechnicalIssueException
import extension.defaultJson
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText

class RevenueService(injector: AviaXInjector) : BaseService(injector) {

    suspend fun getRevenueResponse(
        params: FlightDetailsRequestParams
    ): Result<RevenueResponse> {
        // The path is built from the flight id and also passed to both error helpers, so failures
        // carry the endpoint that was called.
        val serviceUrl = "airflow/products/${params.flightId}"
        return try {
            val response: HttpResponse = client.get<HttpStatement> {
                url { encodedPath = serviceUrl }
            }.execute()

            // Any status from 200 to 299 counts as success, and a body that fails to decode throws
            // into the catch below.
            if (response.status.value in 200..299)
                Result.Success(defaultJson.decodeFromString(RevenueResponse.serializer(), response.readText()))
            else
                Result.Error(OfferExpiredException.takeOfferExpiredOrApiError(response, serviceUrl, params))
        } catch (e: Exception) {
            return Result.Error(TechnicalIssueException.getErrorDetails(serviceUrl, params, e))
        }
    }
}
