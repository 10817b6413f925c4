package refund.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import refund.domain.mapper.refundStatusResponseMapper
import refund.domain.model.RefundStatus
import refund.domain.params.ServiceStatusParams
import refund.domain.repository.RefundRepository

/**
 * [UseCase] in charge of fetching refund status data
 */
class LoadRefundStatusUseCase(private val repository: RefundRepository) :
  ScopedUseCase<ServiceStatusParams, RefundStatus>() {

  /**
   * Run method that fetches an [Either] that can be [Result.Success] or [Result.Error]
   */
  override suspend fun run(params: ServiceStatusParams): Either<ErrorDetails, RefundStatus> {
    // Three positional Strings (order, product, service); swapping any two still compiles.
    val result =
      repository.getRefundStatus(params.orderId, params.productId, params.serviceId)

    // Mapping happens only on Success; errors skip the mapper and surface as Left with the
    // repository's errorDetails.
    return when (result) {
      is Result.Success -> Either.Right(refundStatusResponseMapper(result.data))
      is Result.Error -> Either.Left(result.errorDetails)
    }
  }
}
