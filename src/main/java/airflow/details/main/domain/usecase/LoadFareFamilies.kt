/*
 * Fetches fare families for a flight through the repository and turns the outcome into an Either.
 * A successful Result is mapped to an OfferFareFamily on the Right, and an error passes its
 * ErrorDetails unchanged to the Left.
 */
package airflow.details.main.domain.usecase

import airflow.details.main.data.entity.FlightDetailsRequestParams
import airflow.details.main.domain.model.OfferFareFamily
import airflow.details.main.domain.model.fareFamilyToOfferFareFamilyMapper
import airflow.details.main.domain.repository.FlightDetailsRepository
import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails

class LoadFareFamilies(private val flightDetailsRepository: FlightDetailsRepository) :
    ScopedUseCase<FlightDetailsRequestParams, OfferFareFamily>() {

    override suspend fun run(params: FlightDetailsRequestParams): Either<ErrorDetails, OfferFareFamily> =
        with(flightDetailsRepository) {
            // Only the success branch runs the mapper, and nothing here catches exceptions.
            when (val result = getFareFamilies(params)) {
                is Result.Success -> Either.Right(fareFamilyToOfferFareFamilyMapper(result.data))
                is Result.Error -> Either.Left(result.errorDetails)
            }
        }
}
