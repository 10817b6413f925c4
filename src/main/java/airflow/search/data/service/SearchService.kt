/*
 * Runs a flight search against the backend over HTTP and wraps each outcome in an AirflowResult.
 * getSearchId posts a query and returns the decoded FlightListResponse with the correlation id
 * read from the response header. getFlightList fetches results for a given search id and builds
 * AnalyticsInfo from the response metadata. On every failure, both methods return an AnalyticsInfo
 * marked unsuccessful, paired with ErrorDetails that name the endpoint path and the request
 * parameters.
 */
package airflow.search.data.service

import airflow.search.data.entity.FlightListResponse
import airflow.search.data.repository.OfferStorage.AnalyticsInfo

import base.AviaXInjector
import base.BaseService
import base.readBackEndErrorBody
import base.takeCorrelationIdFromHeader

import exceptions.ApiException
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails

import extension.defaultJson

import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import util.AirflowResult

/**
 * Retrieves flight list based on search request from backend
 */
class SearchService(injector: AviaXInjector) : BaseService(injector) {
    /**
     * Retrieves search id from backend based on the search query
     *
     * @param query
     */
    suspend fun getSearchId(
        query: String
    ): AirflowResult<Pair<FlightListResponse, String?>> {
        // The same relative path is used as the request path and recorded in the error details, so
        // error reports name the endpoint that was called.
        val path = "airflow/search"
        // Builds a single-field JSON object, so a query of abc becomes {"query":"abc"}; the same
        // object is passed as outParams when building error details.
        val requestBody = buildJsonObject {
            put("query", query)
        }

        // There are two try levels: the outer one handles failures before any response exists, and
        // the inner one handles failures after a response arrives, so the correlation id can still
        // be read from its header.
        return try {
            val response: HttpResponse = client
                .post<HttpStatement> {
                    url {
                        encodedPath = path
                        body = TextContent(requestBody.toString(), ContentType.Application.FormUrlEncoded)
                    }
                }
                .execute()
            try {
                // The success check is inclusive at both ends, so a 204 counts as success while a
                // 300 goes to the error branch. A successful result pairs the decoded body with a
                // correlation id that may be null.
                if (response.status.value in 200..299) {
                    AirflowResult.Success(
                        Pair(
                            defaultJson.decodeFromString(FlightListResponse.serializer(), response.readText()),
                            response
                                .takeCorrelationIdFromHeader(),
                        )
                    )
                } else {
                    // The error body read here serves two purposes: it is stored as the raw
                    // backend error and also wrapped in ApiException.
                    val errorResponse = response.readBackEndErrorBody()

                    // The search id is left empty because none was obtained, while the original
                    // query is kept for analytics.
                    AirflowResult.Error(
                        Pair(
                            AnalyticsInfo(
                                id = "",
                                correlationId = response.takeCorrelationIdFromHeader(),
                                searchQuery = query,
                                isSuccess = false,
                            ),
                            ErrorDetails(
                                path,
                                requestBody,
                                errorResponse,
                                response.takeCorrelationIdFromHeader(),
                                ApiException(errorResponse),
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                // A failure while reading or decoding a response lands here, so the correlation id
                // is still taken from the header, but no search query is passed.
                AirflowResult.Error(
                    Pair(
                        AnalyticsInfo(
                            id = "",
                            correlationId = response.takeCorrelationIdFromHeader(),
                            isSuccess = false,
                        ),
                        TechnicalIssueException.getErrorDetails(
                            path = path,
                            outParams = requestBody,
                            exception = e
                        )
                    )
                )
            }
        } catch (e: Exception) {
            // This catch is reached only when the client or the request itself failed. No response
            // exists, so the analytics carry no correlation id.
            AirflowResult.Error(
                Pair(
                    AnalyticsInfo(
                        id = "",
                        searchQuery = query,
                        isSuccess = false,
                    ),
                    TechnicalIssueException.getErrorDetails(
                        path = path,
                        outParams = requestBody,
                        exception = e
                    )
                )
            )
        }
    }

    /**
     * Fetches the stored results for searchId with a GET request and, on success, turns the
     * response metadata into analytics along with the decoded response.
     */
    suspend fun getFlightList(
        searchId: String
    ): AirflowResult<Pair<AnalyticsInfo, FlightListResponse>> {
        // The search id is placed directly inside the path, which ends with a trailing slash.
        val path = "airflow/search/results/$searchId/"

        // Unlike getSearchId, there is only one try here, so a decoding failure after a response
        // arrives falls into the same catch as a network failure.
        return try {
            val response: HttpResponse = client
                .get<HttpStatement> {
                    url {
                        encodedPath = path
                    }
                }
                .execute()
            // Uses the same inclusive 200..299 check, and a successful body is decoded with
            // defaultJson.
            if (response.status.value in 200..299) {
                val responseObject =
                    defaultJson.decodeFromString(
                        FlightListResponse.serializer(),
                        response.readText(),
                    )
                val isDomestic = responseObject.meta.isDomestic
                // The offer count is the number of decoded items, so 12 items give offersCount 12,
                // and an empty list still succeeds with 0.
                val flightCount = responseObject.items.size
                AirflowResult.Success(
                    Pair(
                        AnalyticsInfo(
                            id = searchId,
                            searchQuery = responseObject.meta.searchQuery,
                            searchParams = responseObject.meta.searchParams,
                            isDomestic = isDomestic,
                            offersCount = flightCount,
                            isSuccess = true
                        ),
                        responseObject,
                    )
                )
            } else {
                // The error body is read once and reused for both the raw error and the
                // ApiException.
                val errorResponse = response.readBackEndErrorBody()
                // With no request body to report, the search id itself is recorded as the request
                // parameters in the error details.
                AirflowResult.Error(
                    Pair(
                        AnalyticsInfo(
                            id = searchId,
                            isSuccess = false,
                        ),
                        ErrorDetails(
                            path,
                            searchId,
                            errorResponse,
                            response.takeCorrelationIdFromHeader(),
                            ApiException(errorResponse),
                        )
                    )
                )
            }
        } catch (e: Exception) {
            // Failures while executing the request, reading the body or
            // decoding it all end up here. A response may not exist, so no correlation id is
            // recorded.
            AirflowResult.Error(
                Pair(
                    AnalyticsInfo(
                        id = searchId,
                        isSuccess = false,
                    ),
                    TechnicalIssueException.getErrorDetails(
                        path = path,
                        outParams = searchId,
                        exception = e
                    )
                )
            )
        }
    }
}
