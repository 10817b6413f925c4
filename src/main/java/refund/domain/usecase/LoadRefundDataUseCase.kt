package refund.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import refund.domain.mapper.refundDataResponseMapper
import refund.domain.model.RefundData
import refund.domain.params.ServiceDataParams
import refund.domain.repository.RefundRepository

/**
 * [UseCase] in charge of fetching refund data
 */
class LoadRefundDataUseCase(private val repository: RefundRepository) :
  ScopedUseCase<ServiceDataParams, RefundData>() {

  /**
   * Run method that fetches an [Either] that can be [Result.Success] or [Result.Error]
   */
  override suspend fun run(params: ServiceDataParams): Either<ErrorDetails, RefundData> {
    // Order comes before product; both are Strings, so swapping them still compiles.
    val result = repository.getRefundData(params.orderId, params.productId)

    // Only Success goes through the mapper into Right; Error keeps its errorDetails in Left.
    return when (result) {
      is Result.Success -> Either.Right(refundDataResponseMapper(result.data))
      is Result.Error -> Either.Left(result.errorDetails)
    }
  }
}
