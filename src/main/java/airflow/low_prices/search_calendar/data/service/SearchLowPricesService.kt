/*
 * Fetches the low-price search calendar from the backend and returns every outcome as a Result
 * instead of throwing. An invalid request is rejected locally before any network call. Otherwise a
 * GET is built with city, passenger and cabin-class query parameters and then executed. Its status
 * decides between decoding the JSON body and reading the backend error body. Any exception along
 * the way becomes a technical-issue error for the same path.
 */
package airflow.low_prices.search_calendar.data.service

import airflow.calendar.data.exception.SearchLowPricesWrongRequestException
import airflow.low_prices.search_calendar.data.entity.SearchLowPricesRequest
import airflow.low_prices.search_calendar.data.entity.SearchLowPricesResponse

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
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText

class SearchLowPricesService(injector: AviaXInjector) : BaseService(injector) {

    suspend fun getSearchLowPrices(request: SearchLowPricesRequest): Result<SearchLowPricesResponse> {
        val serviceUrl = "low-prices/search_calendar"
        // A rejected request is stored as both outParams and inParams with an empty correlation
        // id, because no response exists yet.
        return if (!request.isValid) Result.Error(
            errorDetails = ErrorDetails(
                apiUrl = serviceUrl,
                outParams = request,
                inParams = request,
                xCorrelationId = "",
                exception = SearchLowPricesWrongRequestException()
            )
        ) else try {
            client.get<HttpStatement> {
                url {
                    encodedPath = serviceUrl
                    // Only cities, passenger counts and cabin class are sent; the request's dates
                    // do not appear in the query.
                    parameter("dep_city", request.departureCityIata)
                    parameter("arr_city", request.arrivalCityIata)
                    parameter("adults", request.adultCount)
                    parameter("children", request.childCount)
                    parameter("infants", request.infantCount)
                    parameter("youth", request.youthCount)
                    parameter("class", request.cabinClass.classNameShort)
                }
            }.execute().run {
                // Any status from 200 to 299 counts as success and its body is decoded. For
                // example, a 204 with an empty body fails decoding and ends in the catch below.
                if (status.value in 200..299) Result.Success(
                    data = defaultJson.decodeFromString(
                        SearchLowPricesResponse.serializer(),
                        readText()
                    )
                )
                else {
                    // The parsed error body is stored as inParams and also wrapped in the
                    // ApiException, next to the correlation id read from the response headers.
                    val response = readBackEndErrorBody()
                    Result.Error(
                        errorDetails = ErrorDetails(
                            apiUrl = serviceUrl,
                            outParams = request,
                            inParams = response,
                            xCorrelationId = takeCorrelationIdFromHeader(),
                            exception = ApiException(response)
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            // Any exception from building, executing or decoding the call ends here, and is
            // reported against the same path with the original request.
            Result.Error(
                errorDetails = TechnicalIssueException.getErrorDetails(
                    path = serviceUrl,
                    outParams = request,
                    exception = exception
                )
            )
        }
    }
}
