/*
 * Implements the domain FlightDetailsRepository by passing each request unchanged to
 * FlightDetailsService. Results, including failures wrapped in Result, come straight from the
 * service, and this class adds no caching or mapping of its own.
 */
package airflow.details.main.data.repository

import airflow.details.main.data.entity.FlightDetailsRequestParams
import airflow.details.main.data.entity.FlightDetailsResponse
import airflow.details.main.data.service.FlightDetailsService
import airflow.details.main.domain.repository.FlightDetailsRepository
import airflow.search.data.entity.FlightItem
import base.Result

class FlightDetailsRepositoryImpl(
    private val flightDetailsService: FlightDetailsService,
) : FlightDetailsRepository {
    /**
     * Returns the service's fare-families result as a FlightItem; it takes the same params type as
     * getFlightDetails.
     */
    override suspend fun getFareFamilies(
        params: FlightDetailsRequestParams,
    ): Result<FlightItem> =
        flightDetailsService.getFareFamilies(params)

    override suspend fun getFlightDetails(
        params: FlightDetailsRequestParams,
    ): Result<FlightDetailsResponse> =
        flightDetailsService.getFlightDetails(params)
}
