/*
 * Implements RevenueRepository by handing each request straight to RevenueService, so the success
 * or error Result comes back exactly as the service built it.
 */
package airflow.details.revenue.data.repository

import airflow.details.main.data.entity.FlightDetailsRequestParams
import airflow.details.revenue.data.entity.RevenueResponse
import airflow.details.revenue.data.service.RevenueService
import airflow.details.revenue.domain.repository.RevenueRepository
import base.Result

class RevenueRepositoryImpl(private val revenueService: RevenueService) : RevenueRepository {

    override suspend fun getRevenueResponse(params: FlightDetailsRequestParams): Result<RevenueResponse> {
        return revenueService.getRevenueResponse(params)
    }
}
