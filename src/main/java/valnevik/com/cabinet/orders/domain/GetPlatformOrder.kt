/*
 * Turns the repository's Result for one order into an Either, with the order as Right and the
 * error as Left.
 */
package valnevik.com.cabinet.orders.domain

import base.Either
import valnevik.com.cabinet.orders.data.model.PlatformOrder
import valnevik.com.cabinet.orders.data.network.PlatformOrdersRepository
import com.galnemex.networkkit.data.model.Result

class GetPlatformOrder(
    private val repository: PlatformOrdersRepository,
) {
    suspend operator fun invoke(orderId: String): Either<Throwable, PlatformOrder> {
        // The when expression has no else branch, so it covers every Result case; errors are
        // returned, never thrown.
        return when (val result = repository.getOrder(orderId)) {
            is Result.Success -> Either.Right(result.data)
            is Result.Error -> Either.Left(result.exception)
        }
    }
}
