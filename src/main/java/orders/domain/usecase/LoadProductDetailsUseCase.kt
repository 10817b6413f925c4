/*
 * Fetches one product of an order through the repository and turns its Result into an Either:
 * success data goes through productResponseMapper to a Product, while an error keeps its details
 * unchanged.
 */
package orders.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import orders.domain.mapper.productResponseMapper
import orders.domain.model.Product
import orders.domain.params.LoadProductDetailsParams
import orders.domain.repository.OrderRepository

class LoadProductDetailsUseCase(
    private val repository: OrderRepository
) : ScopedUseCase<LoadProductDetailsParams, Product>() {

    override suspend fun run(params: LoadProductDetailsParams): Either<ErrorDetails, Product> {
        // The order id goes first and the product id second, matching getProduct's parameter
        // order.
        val result = repository.getProduct(params.orderId, params.productId)

        return when (result) {
            is Result.Success -> Either.Right(productResponseMapper(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
