/*
 * Runs a flight search by sending the search's toString key to the repository. The result becomes
 * an Either: Right carries the offer storage on success, and Left carries the error details.
 */
package airflow.search.domain.usecase

import airflow.search.data.repository.OfferStorage
import airflow.search.domain.model.TravelData
import airflow.search.domain.repository.FlightListRepository
import base.Either
import exceptions.model.ErrorDetails
import util.AirflowResult

class LoadOffers(val flightsRepository: FlightListRepository) : AirflowUseCase<TravelData, OfferStorage>() {

    /**
     * Being suspend, this runs in the caller's coroutine. It does not use the scope inherited from
     * AirflowUseCase.
     */
    suspend fun run(params: TravelData): Either<Pair<OfferStorage.AnalyticsInfo, ErrorDetails>, OfferStorage> =
        when (val result = flightsRepository.getFlightList(params.toString())) {
            is AirflowResult.Success -> Either.Right(result.data)
            is AirflowResult.Error -> Either.Left(result.errorDetails)
        }
}
