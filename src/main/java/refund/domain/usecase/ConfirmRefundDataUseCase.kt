package refund.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import refund.domain.mapper.refundConfirmationResponseMapper
import refund.domain.model.RefundConfirmation
import refund.domain.params.ServiceStatusParams
import refund.domain.repository.RefundRepository

/**
 * [UseCase] in charge of confirming  refund data
 */
class ConfirmRefundDataUseCase(private val repository: RefundRepository) :
  ScopedUseCase<ServiceStatusParams, RefundConfirmation>() {

  /**
   * Run method that fetches an [Either]
   * that can be [Result.Success]
   * or [Result.Error]
   */
  override suspend fun run(params: ServiceStatusParams): Either<ErrorDetails, RefundConfirmation> {
    // Order, product and service are all Strings, so a swapped argument still compiles.
    val result = repository.confirmRefund(
      params.orderId,
      params.productId,
      params.serviceId
    )

    // The mapper runs only on Success; an Error never reaches it and its errorDetails becomes Left
    // unchanged.
    return when (result) {
      is Result.Success -> Either.Right(refundConfirmationResponseMapper(result.data))
      is Result.Error -> Either.Left(result.errorDetails)
    }
  }
}
