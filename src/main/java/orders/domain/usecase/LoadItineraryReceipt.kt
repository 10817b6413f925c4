/*
 * Downloads an order's itinerary receipt as raw bytes and returns them unchanged in Right, or the
 * error details in Left.
 */
package orders.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import orders.domain.repository.OrderRepository

class LoadItineraryReceipt(private val repository: OrderRepository) :
    ScopedUseCase<String, ByteArray>() {

    /**
     * The byte array is not mapped or checked.
     */
    override suspend fun run(orderId: String): Either<ErrorDetails, ByteArray> =
        when (val response = repository.downloadItineraryReceipt(orderId)) {
            is Result.Success -> Either.Right(response.data)
            is Result.Error -> Either.Left(response.errorDetails)
        }
}
