/*
 * Loads one order's details by id and maps the response to an OrderDetails domain model, or
 * returns the repository's error details as Left.
 */
package orders.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import orders.domain.mapper.orderDetailsResponseMapper
import orders.domain.model.OrderDetails
import orders.domain.params.LoadOrderDetailsParams
import orders.domain.repository.OrderRepository

class LoadOrderDetailsUseCase(private val repository: OrderRepository) :
    ScopedUseCase<LoadOrderDetailsParams, OrderDetails>() {

    /**
     * Only orderId is read from params, and the mapper runs only on a successful response.
     */
    override suspend fun run(params: LoadOrderDetailsParams): Either<ErrorDetails, OrderDetails> =
        when (val response = repository.getOrderDetails(params.orderId)) {
            is Result.Success -> Either.Right(orderDetailsResponseMapper(response.data))
            is Result.Error -> Either.Left(response.errorDetails)
        }
}
