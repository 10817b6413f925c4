/*
 * Sends a new passenger for a customer to the cabinet repository and turns its Result into an
 * Either that carries no value on success.
 */
package valnevik.com.airflow.domain.usecase

import base.Either
import base.SuspendableUseCase
import valnevik.com.airflow.domain.model.AddPassengerParams
import valnevik.com.airflow.domain.repository.CabinetRepository
import com.galnemex.networkkit.data.model.Result

internal class AddPassengersUseCase(
    private val repository: CabinetRepository,
) : SuspendableUseCase<AddPassengerParams, Unit> {

    override suspend fun run(params: AddPassengerParams): Either<Throwable, Unit> {
        // A repository Error becomes Left with its exception, and any Success data is dropped.
        return when (val result = repository.addPassenger(params.customerId, params.monolithPassenger)) {
            is Result.Success -> Either.Right(Unit)
            is Result.Error -> Either.Left(result.exception)
        }
    }
}
