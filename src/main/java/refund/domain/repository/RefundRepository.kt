package refund.domain.repository

import base.Result
import refund.data.model.RefundConfirmationResponse
import refund.data.model.RefundDataResponse
import refund.data.model.RefundInitResponse
import refund.data.model.RefundStatusResponse
import refund.domain.params.RefundInitParams

/**
 * Public interface that loads and updates refunds.
 * This abstraction avoids leaking methods from
 * the different sources behind it, for example the
 * http layer. Each call returns a [Result] that can be
 * [Result.Success] with the response or [Result.Error]
 * with the error details.
 *
 * To keep [RefundRepository] consistent the contracts
 * returned by these calls must be respected between
 * all different implementations of [RefundRepository]
 */
interface RefundRepository {
  /**
   * Fetches a [Result]<[RefundDataResponse]> from the [RefundRepository]
   */
  suspend fun getRefundData(orderId: String, productId: String): Result<RefundDataResponse>

  /**
   * Fetches a [Result]<[RefundStatusResponse]> from the [RefundRepository]
   */
  suspend fun getRefundStatus(
    orderId: String,
    productId: String,
    serviceId: String
  ): Result<RefundStatusResponse>

  /**
   * Initializes a refund claim
   */
  suspend fun initRefund(
    orderId: String,
    productId: String,
    params: HashMap<String, Any>,
    files: List<RefundInitParams.File>
  ): Result<RefundInitResponse>

  /**
   * Confirms request of a refund
   */
  suspend fun confirmRefund(
    orderId: String,
    productId: String,
    serviceId: String
  ): Result<RefundConfirmationResponse>

  /**
   * Cancels request of a refund
   */
  suspend fun cancelRefund(
    orderId: String,
    productId: String,
    serviceId: String
  ): Result<Unit>
}
