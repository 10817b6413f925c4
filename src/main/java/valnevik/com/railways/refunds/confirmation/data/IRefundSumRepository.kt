/*
 * Declares a suspending refund confirmation for an order id and its details that returns a Result.
 */
package valnevik.com.railways.refunds.confirmation.data

import com.galnemex.networkkit.data.model.Result

interface IRefundSumRepository {

    suspend fun confirm(orderId: Int, orderDetails: String): Result<RefundConfirmResponse>
}
