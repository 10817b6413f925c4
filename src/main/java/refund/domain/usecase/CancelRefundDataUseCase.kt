/*
 * Cancels a refund through RefundRepository and turns its Result into an Either, dropping any
 * success payload.
 */
package refund.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import refund.domain.params.ServiceStatusParams
import refund.domain.repository.RefundRepository

/**
 * [UseCase] in charge of cancelling refund data
 */
class CancelRefundDataUseCase(private val repository: RefundRepository) :
  ScopedUseCase<ServiceStatusParams, Unit>() {

  /**
   * Run method that fetches an [Either]
   */
  override suspend fun run(params: ServiceStatusParams): Either<ErrorDetails, Unit> {
    // All three ids are passed on as given, in the repository's parameter order.
    val result = repository.cancelRefund(
      params.orderId,
      params.productId,
      params.serviceId
    )

    // Success maps to Right(Unit); an error keeps its ErrorDetails as Left.
    return when (result) {
      is Result.Success -> Either.Right(Unit)
      is Result.Error -> Either.Left(result.errorDetails)
    }
  }
}
