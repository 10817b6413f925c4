/*
 * Binds the generic use-case contract to refund status checks, which take a RefundStatusRequest
 * and produce a RefundStatusResponse.
 */
package valnevik.com.railways.refunds.confirmation.domain

import valnevik.com.common.usecase.BaseUseCase
import valnevik.com.railways.refunds.confirmation.data.RefundStatusRequest
import valnevik.com.railways.refunds.confirmation.data.RefundStatusResponse

interface CheckRefundStatusUseCase : BaseUseCase<RefundStatusResponse, RefundStatusRequest>
