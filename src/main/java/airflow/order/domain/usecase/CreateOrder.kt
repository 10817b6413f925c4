/*
 * Creates an order through the repository and converts its Result into the Either that
 * ScopedUseCase callers receive.
 */
package airflow.order.domain.usecase

import airflow.order.data.entity.BookingOrderRequest
import airflow.order.domain.model.Order
import airflow.order.domain.model.responseToOrderMapper
import airflow.order.domain.repository.CreateOrderRepository

import base.Either
import base.Result
import base.ScopedUseCase

import exceptions.model.ErrorDetails

class CreateOrder(
    private val createOrderRepository: CreateOrderRepository,
) : ScopedUseCase<BookingOrderRequest, Order>() {
    override suspend fun run(request: BookingOrderRequest): Either<ErrorDetails, Order> {
        // Success goes through responseToOrderMapper, which can throw when the booking code is
        // missing; errors pass their details unchanged as Left.
        return when (val result = createOrderRepository.createOrder(request)) {
            is Result.Success -> Either.Right(responseToOrderMapper(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
