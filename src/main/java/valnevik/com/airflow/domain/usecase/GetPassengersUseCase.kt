/*
 * Fetches a customer's passengers for a flight date range from the cabinet repository. It converts
 * each one with monolithPassengerMapper into a list of domain MonolithPassenger objects, wrapped
 * in an Either.
 */
package valnevik.com.airflow.domain.usecase

import base.Either
import base.SuspendableUseCase
import valnevik.com.airflow.domain.model.GetPassengerParams
import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.domain.model.monolithPassengerMapper
import valnevik.com.airflow.domain.repository.CabinetRepository
import com.galnemex.networkkit.data.model.Result

internal class GetPassengersUseCase(
    private val repository: CabinetRepository,
) : SuspendableUseCase<GetPassengerParams, List<MonolithPassenger>> {

    override suspend fun run(params: GetPassengerParams): Either<Throwable, List<MonolithPassenger>> {
        // Both dates go to the repository unchanged. On Success the passengers are mapped one by
        // one in order, so an empty list gives an empty Right, and an Error becomes Left with its
        // exception.
        return when (val result = repository.getPassengers(
            params.customerId,
            params.firstFlightDate,
            params.lastFlightDate
        )) {
            is Result.Success -> Either.Right(
                result.data.passengers.map(monolithPassengerMapper)
            )
            is Result.Error -> Either.Left(result.exception)
        }
    }
}
