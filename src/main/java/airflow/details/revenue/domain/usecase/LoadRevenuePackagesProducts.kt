/*
 * Loads revenue packages and products. It asks the repository for a revenue response keyed by the
 * offer id. A success becomes mapped revenue items in Either.Right, and a failure becomes its
 * error details in Either.Left.
 */
package airflow.details.revenue.domain.usecase

import airflow.details.main.data.entity.FlightDetailsRequestParams
import airflow.details.revenue.data.entity.LoadRevenuePackagesProductsParams
import airflow.details.revenue.domain.model.RevenueItems
import airflow.details.revenue.domain.model.revenueResponseMapper
import airflow.details.revenue.domain.repository.RevenueRepository
import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails

internal class LoadRevenuePackagesProducts(
    private val revenueRepository: RevenueRepository
) : ScopedUseCase<LoadRevenuePackagesProductsParams, RevenueItems>() {

    override suspend fun run(params: LoadRevenuePackagesProductsParams): Either<ErrorDetails, RevenueItems> {

        // Only offerId is read from params, and it is sent as the flight id of the request.
        return when (val result = revenueRepository.getRevenueResponse(FlightDetailsRequestParams(flightId = params.offerId))) {

            is Result.Success -> {
                // The raw response is passed through revenueResponseMapper, so callers receive
                // domain items rather than the data entity.
                Either.Right(revenueResponseMapper(result.data))
            }

            is Result.Error -> Either.Left(result.errorDetails)

        }

    }

}
