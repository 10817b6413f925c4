/*
 * Declares the contract for fetching a revenue response for flight details request parameters,
 * returned as a Result.
 */
package airflow.details.revenue.domain.repository

import airflow.details.main.data.entity.FlightDetailsRequestParams
import airflow.details.revenue.data.entity.RevenueResponse
import base.Result

internal interface RevenueRepository {

    suspend fun getRevenueResponse(params: FlightDetailsRequestParams): Result<RevenueResponse>

}
