/*
 * Loads flight details through the repository and turns the Result into an Either. Success data is
 * mapped by flightDetailsMapper into a FlightDetails on the Right, and error details pass
 * unchanged to the Left.
 */
package airflow.details.main.domain.usecase

import airflow.details.main.data.entity.FlightDetailsRequestParams
import airflow.details.main.domain.model.FlightDetails
import airflow.details.main.domain.repository.FlightDetailsRepository
import airflow.search.domain.model.flightDetailsMapper
import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails

class LoadOfferDetails(private val flightDetailsRepository: FlightDetailsRepository) :
    ScopedUseCase<FlightDetailsRequestParams, FlightDetails>() {

    override suspend fun run(params: FlightDetailsRequestParams): Either<ErrorDetails, FlightDetails> =
        with(flightDetailsRepository) {
            // Because of the with block, getFlightDetails is called on the repository directly.
            when (val result = getFlightDetails(params)) {
                is Result.Success -> Either.Right(flightDetailsMapper(result.data))
                is Result.Error -> Either.Left(result.errorDetails)
            }
        }
}
