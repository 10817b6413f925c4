/*
 * Fetches fare rules for a flight over HTTP and wraps the outcome in a Result. It builds a path
 * from the flight id and the optional fare id, then sends a GET request. A success status decodes
 * the JSON body, while other statuses and thrown exceptions become Result.Error.
 */
package airflow.details.rules.data.service

import airflow.details.main.data.entity.OfferFareRulesRequestParams
import airflow.details.rules.data.entity.FlightFareRulesResponse
import airflow.exception.OfferExpiredException
import base.AviaXInjector
import base.BaseService
import base.Result
import exceptions.TechnicalIssueException
import extension.defaultJson
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText

internal class OfferFareRulesService(injector: AviaXInjector) : BaseService(injector) {

    suspend fun getOfferFareRules(offerFareRulesRequestParams: OfferFareRulesRequestParams): Result<FlightFareRulesResponse> {
        // The fare id is part of the path only when a fare is selected.
        val path = offerFareRulesRequestParams.selectedFareId?.let {
            "airflow/rules/${offerFareRulesRequestParams.flightId}/$it"
        } ?: "airflow/rules/${offerFareRulesRequestParams.flightId}"

        return try {
            val response = client.get<HttpStatement> {
                url { encodedPath = path }
            }.execute()
            // Only statuses 200 to 299 decode the body; a 404, for example, is passed with the
            // path and parameters to the expired-offer error mapping.
            when (response.status.value) {
                in 200..299 -> Result.Success(defaultJson.decodeFromString(FlightFareRulesResponse.serializer(), response.readText()))
                else -> Result.Error(OfferExpiredException.takeOfferExpiredOrApiError(response, path, offerFareRulesRequestParams))
            }
        } catch (exception: Exception) {
            // Exceptions thrown while executing the request, reading the body or decoding the JSON
            // all end here.
            Result.Error(TechnicalIssueException.getErrorDetails(path, offerFareRulesRequestParams, exception))
        }
    }
}
