/*
 * Declares the two suspending refund-auth calls, each returning a network Result that wraps the
 * parsed server reply.
 */
package valnevik.com.railways.refunds.auth.data

import valnevik.com.railways.refunds.number.data.model.RefundNumberResponse
import com.galnemex.networkkit.data.model.Result

interface IRefundAuthRepository {
    suspend fun confirmCode(code: String, orderId: String): Result<ConfirmCodeResponse>
    suspend fun initRefund(orderId: String): Result<RefundNumberResponse>
}
