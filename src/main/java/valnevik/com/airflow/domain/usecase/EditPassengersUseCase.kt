/*
 * Updates an existing passenger of a customer through the cabinet repository and reports the
 * outcome as an Either, with Unit on success and the repository's exception on failure.
 */
package valnevik.com.airflow.domain.usecase

import base.Either
import base.SuspendableUseCase
import valnevik.com.airflow.domain.model.EditPassengerParams
import valnevik.com.airflow.domain.repository.CabinetRepository
import com.galnemex.networkkit.data.model.Result

internal class EditPassengersUseCase(
    private val repository: CabinetRepository,
) : SuspendableUseCase<EditPassengerParams, Unit> {

    override suspend fun run(params: EditPassengerParams): Either<Throwable, Unit> {
        // The arguments go in customer, passenger, passenger id order to match the repository
        // call, and any Success data is ignored.
        return when (val result = repository.editPassenger(
            params.customerId,
            params.monolithPassenger,
            params.passengerId
        )) {
            is Result.Success -> Either.Right(Unit)
            is Result.Error -> Either.Left(result.exception)
        }
    }
}
