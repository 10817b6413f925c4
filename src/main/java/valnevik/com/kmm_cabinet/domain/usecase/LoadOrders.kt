/*
 * Loads a customer's orders and keeps only the railway ones. The repository Result is mapped to
 * Either, with the filtered list on Right and the exception on Left.
 */
package valnevik.com.kmm_cabinet.domain.usecase

import base.Either
import base.SuspendableUseCase

import valnevik.com.cabinet.model.orders.Order
import valnevik.com.kmm_cabinet.domain.repository.MonolithOrdersRepository

import com.galnemex.networkkit.data.model.Result

class LoadOrders(
    private val repository: MonolithOrdersRepository
) : SuspendableUseCase<String, List<Order>> {

    override suspend fun run(input: String): Either<Throwable, List<Order>> {
        // input is the customer ID.
        val result = repository.loadOrders(input)
        // Success filters result.data.data on isRailways: three orders with one railway order give
        // a one-element list, and none matching gives an empty list on Right, not Left.
        return when (result) {
            is Result.Success -> Either.Right(result.data.data.filter { it.isRailways })
            is Result.Error -> Either.Left(result.exception)
        }

    }

}
