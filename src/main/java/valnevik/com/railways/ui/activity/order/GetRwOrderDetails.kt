/*
 * Loads one order's details from the repository by id and turns the returned Result into an Either
 * for callers of the use case.
 */
package valnevik.com.railways.ui.activity.order

import valnevik.com.cabinet.model.orders.OrderDetailResponse
import valnevik.com.util.functional.Either
import com.galnemex.networkkit.data.model.Result

class GetRwOrderDetails(private val repository: IRailwayOrderDetailsRepository) : OrderDetailsUseCase {
    /**
     * Success data goes to Left and an Error's exception goes to Right.
     */
    override suspend fun run(params: String): Either<OrderDetailResponse, out Exception> = when (val orderDetailsResult = repository.getOrderDetails(params)) {
        is Result.Success -> Either.Left(orderDetailsResult.data)
        is Result.Error -> Either.Right(orderDetailsResult.exception)
    }
}
