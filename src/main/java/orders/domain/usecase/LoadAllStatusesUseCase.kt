/*
 * Fetches all statuses for an id and maps each response to an Application, turning the
 * repository's Result into an Either.
 */
package orders.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import orders.domain.mapper.applicationResponseMapper
import orders.domain.model.Application
import orders.domain.repository.OrderRepository

class LoadAllStatusesUseCase(private val repository: OrderRepository) :
    ScopedUseCase<String, List<Application>>() {

    /**
     * On success every element goes through applicationResponseMapper in order, so an empty list
     * gives an empty Right; on error the ErrorDetails pass unchanged as Left.
     */
    override suspend fun run(id: String): Either<ErrorDetails, List<Application>> =
        when (val response = repository.getAllStatuses(id)) {
            is Result.Success -> Either.Right(response.data.map(applicationResponseMapper))
            is Result.Error -> Either.Left(response.errorDetails)
        }
}
