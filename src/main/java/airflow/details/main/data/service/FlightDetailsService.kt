/*
 * Fetches flight details over HTTP GET and wraps each outcome in a Result. Both methods build a
 * path from metaResultId and flightId and send it with the client inherited from BaseService. A
 * 2xx body is decoded as FlightDetailsResponse, any other status goes to
 * OfferExpiredException.takeOfferExpiredOrApiError, and any thrown exception becomes a
 * TechnicalIssueException error. The two methods differ only in the path they request and in what
 * they return.
 */
package airflow.details.main.data.service

import airflow.details.main.data.entity.FlightDetailsRequestParams
import airflow.details.main.data.entity.FlightDetailsResponse
import airflow.exception.OfferExpiredException
import airflow.search.data.entity.FlightItem
import base.AviaXInjector
import base.BaseService
import base.Result
import exceptions.TechnicalIssueException
import extension.defaultJson
import io.ktor.client.request.get
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText

class FlightDetailsService(
    injector: AviaXInjector
) : BaseService(injector) {
    /**
     * Returns only the offer from the decoded response, and requests the details path without a
     * fare family segment.
     */
    suspend fun getFareFamilies(params: FlightDetailsRequestParams): Result<out FlightItem> {
        val path = "airflow/details/${params.metaResultId}/${params.flightId}/"
        try {
            val response = client.get<HttpStatement> {
                url {
                    encodedPath = path
                }
            }.execute()
            // Any status from 200 to 299 counts as success, so a 204 is also decoded; a body that
            // fails to decode throws into the catch below.
            return if (response.status.value in 200..299) {
                val body = defaultJson.decodeFromString(
                    FlightDetailsResponse.serializer(),
                    response.readText()
                )
                Result.Success(body.offer)
            } else {
                Result.Error(
                    OfferExpiredException.takeOfferExpiredOrApiError(
                        response,
                        path,
                        params
                    )
                )
            }
        } catch (e: Exception) {
            // Because decoding runs inside the try, parse failures land here as well as network
            // errors.
            return Result.Error(TechnicalIssueException.getErrorDetails(path, params, e))
        }
    }

    suspend fun getFlightDetails(params: FlightDetailsRequestParams): Result<FlightDetailsResponse> {
        // When selectedFareFamilyId is null, orEmpty leaves a trailing slash, giving the same path
        // as getFareFamilies; for example, ids 7 and 3 with fare family 12 give
        // airflow/details/7/3/12.
        val path =
            "airflow/details/${params.metaResultId}/${params.flightId}/${params.selectedFareFamilyId?.toString().orEmpty()}"
        try {
            val response = client.get<HttpStatement> {
                url {
                    encodedPath = path
                }
            }.execute()
            return if (response.status.value in 200..299) {
                Result.Success(defaultJson.decodeFromString(
                    FlightDetailsResponse.serializer(),
                    response.readText()
                ))
            } else {
                Result.Error(
                    OfferExpiredException.takeOfferExpiredOrApiError(
                        response,
                        path,
                        params
                    )
                )
            }
        } catch (e: Exception) {
            return Result.Error(TechnicalIssueException.getErrorDetails(path, params, e))
        }
    }
}
