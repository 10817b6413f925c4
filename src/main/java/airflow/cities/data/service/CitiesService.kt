/*
 * Calls the city search endpoint with a query and page, decodes the response body as
 * CitiesResponse, and turns any exception during the request or decoding into Result.Error instead
 * of throwing.
 */
package airflow.cities.data.service

import airflow.cities.data.entity.CitiesResponse
import base.AviaXInjector
import base.BaseService
import base.Result
import exceptions.TechnicalIssueException
import exceptions.model.ErrorDetails
import extension.defaultJson
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText

class CitiesService(injector: AviaXInjector) : BaseService(injector) {

    suspend fun searchCities(searchQuery: String, page: Int): Result<CitiesResponse> = try {
        val response = client.get<HttpStatement> {
            url {
                encodedPath = "dict/cities/search"
                parameter("query", searchQuery)
                parameter("page", page)
                // Page size is fixed at 20 for every request.
                parameter("page_size", 20)
            }
        }.execute()
        Result.Success(defaultJson.decodeFromString(
            CitiesResponse.serializer(), response.readText()
        ))

    } catch (e: Exception) {
        // Records the endpoint path and search text, and wraps the exception message in a
        // TechnicalIssueException.
        val errorDetails = ErrorDetails(
            "dict/cities/search", Unit, searchQuery, "",
            TechnicalIssueException(e.message)
        )
        Result.Error(errorDetails)
    }

}
