/*
 * Starts a refund by forwarding the order id, product id, extra params and files from
 * RefundInitParams to the repository, then turns its Result into an Either for ScopedUseCase
 * callers.
 */
package refund.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase

import exceptions.model.ErrorDetails

import refund.domain.params.RefundInitParams
import refund.domain.repository.RefundRepository

class RefundInitUseCase(
    val repository: RefundRepository
) : ScopedUseCase<RefundInitParams, String>() {
    /**
     * Only the response id reaches the caller; errors pass through unchanged.
     */
    override suspend fun run(params: RefundInitParams): Either<ErrorDetails, String> {
        // Binding result inside the when subject lets each branch smart-cast it to reach data or
        // errorDetails.
        return when (
            val result = repository.initRefund(
                orderId = params.orderId,
                productId = params.productId,
                params = params.params,
                files = params.files,
            )
        ) {
            is Result.Success -> Either.Right(
                result.data.id
            )
            is Result.Error -> Either.Left(
                result.errorDetails
            )
        }
    }
}
