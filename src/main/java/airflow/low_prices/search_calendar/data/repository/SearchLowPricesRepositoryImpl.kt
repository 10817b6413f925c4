/*
 * Serves low-price calendars from one cached service response, and calls the service only when
 * there is no cached response. Each call first clears the cached response if no request is stored
 * yet or if the cities changed. It then stores the incoming request and maps either the cached
 * response or a freshly fetched one. A stored request with an arrival date gets the round-trip
 * mapping keyed to its departure date. Otherwise it gets the one-way mapping.
 */
package airflow.low_prices.search_calendar.data.repository

import airflow.low_prices.search_calendar.data.entity.SearchLowPricesRequest
import airflow.low_prices.search_calendar.data.entity.SearchLowPricesResponse
import airflow.low_prices.search_calendar.data.service.SearchLowPricesService
import airflow.low_prices.search_calendar.domain.model.oneWayLowPricesMapper
import airflow.low_prices.search_calendar.domain.model.roundTripLowPricesMapper
import airflow.low_prices.search_calendar.domain.repository.SearchLowPricesRepository

import base.Result

class SearchLowPricesRepositoryImpl(
    private val service: SearchLowPricesService
) : SearchLowPricesRepository {
    /**
     * Last request passed in; null only before the first call.
     */
    private var minPricesRequest: SearchLowPricesRequest? = null
    /**
     * Raw service response kept for reuse until a later request with different cities, as judged
     * by isDifferentCities, clears it.
     */
    private var minPricesResponse: SearchLowPricesResponse? = null

    override suspend fun getSearchLowPrices(
        minPricesRequest: SearchLowPricesRequest
    ): Result<HashMap<String, Int>> {
        // The cached response is only dropped when the cities of the stored request differ
        this.minPricesRequest?.apply { if (isDifferentCities(minPricesRequest)) minPricesResponse = null }
            ?: run { minPricesResponse = null }

        // A request that differs only in fields other than the cities replaces the stored one but
        // keeps the cached response.
        this.minPricesRequest?.apply {
            if (this != minPricesRequest) this@SearchLowPricesRepositoryImpl.minPricesRequest =
                minPricesRequest
        } ?: run { this.minPricesRequest = minPricesRequest }

        // By this point the stored request equals the incoming one, so the non-null assertion
        // cannot fail.
        val request = this.minPricesRequest!!
        return if (minPricesResponse != null) Result.Success(
            minPricesResponse!!.let { response ->
                if (request.arrivalDate != null) roundTripLowPricesMapper(
                    response,
                    request.departureDate
                )
                else oneWayLowPricesMapper(response)
            }
        ) else when (val result = service.getSearchLowPrices(minPricesRequest)) {
            is Result.Success -> {
                // Only successful responses are cached; an error leaves the cache empty, so the
                // next call hits the service again.
                this@SearchLowPricesRepositoryImpl.minPricesResponse = result.data
                Result.Success(
                    result.data.let { response ->
                        if (request.arrivalDate != null) roundTripLowPricesMapper(
                            response,
                            request.departureDate
                        )
                        else oneWayLowPricesMapper(response)
                    }
                )
            }
            is Result.Error -> result
        }
    }
}
