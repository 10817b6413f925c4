/*
 * Use case that asks the repository for an order's details and turns the repository's Result into
 * the Either that SuspendableUseCase callers expect.
 */
package valnevik.com.kmm_payment.domain.usecase

import base.Either
import base.SuspendableUseCase
import valnevik.com.cabinet.model.orders.OrderDetailResponse
import valnevik.com.kmm_payment.domain.model.OrderDetailsRequest
import valnevik.com.kmm_payment.domain.repository.MonolithOrderRepository
import com.galnemex.networkkit.data.model.Result

/**
 * UseCase для получения деталей заказа
 */
class FetchOrderDetails(
    private val repository: MonolithOrderRepository
) : SuspendableUseCase<OrderDetailsRequest, OrderDetailResponse> {

    override suspend fun run(request: OrderDetailsRequest): Either<Throwable, OrderDetailResponse> {
        // Success becomes Right with the response data, and Error becomes Left with its exception;
        // the when has no else branch, so these two cases cover every Result.
        return when (val result = repository.getOrderDetails(request.platformOrderId, request.token)) {
            is Result.Success -> Either.Right(result.data)
            is Result.Error -> Either.Left(result.exception)
        }
    }
}
