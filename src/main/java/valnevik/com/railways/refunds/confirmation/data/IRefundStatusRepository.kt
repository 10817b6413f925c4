/*
 * Declares a suspending lookup of a refund's status that returns the response wrapped in Result.
 */
package valnevik.com.railways.refunds.confirmation.data

import com.galnemex.networkkit.data.model.Result

interface IRefundStatusRepository {
    suspend fun checkRefundStatus(request: RefundStatusRequest): Result<RefundStatusResponse>
}
