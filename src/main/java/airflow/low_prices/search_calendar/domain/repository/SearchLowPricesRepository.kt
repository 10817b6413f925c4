/*
 * Contract for fetching low prices for a request as a date-to-price map wrapped in Result.
 */
package airflow.low_prices.search_calendar.domain.repository

import airflow.low_prices.search_calendar.data.entity.SearchLowPricesRequest

import base.Result

interface SearchLowPricesRepository {
    suspend fun getSearchLowPrices(
        searchLowPricesRequest: SearchLowPricesRequest
    ): Result<HashMap<String, Int>>
}
