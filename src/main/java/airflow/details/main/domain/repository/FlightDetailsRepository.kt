/*
 * Declares suspending data access for flight details and fare families, both driven by the same
 * request parameters and returning results wrapped in Result.
 */
package airflow.details.main.domain.repository

import airflow.details.main.data.entity.FlightDetailsRequestParams
import airflow.details.main.data.entity.FlightDetailsResponse
import airflow.search.data.entity.FlightItem

import base.Result

interface FlightDetailsRepository {

    suspend fun getFlightDetails(params: FlightDetailsRequestParams): Result<FlightDetailsResponse>

    suspend fun getFareFamilies(params: FlightDetailsRequestParams): Result<FlightItem>
}
