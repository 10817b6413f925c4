/*
 * Declares the two suspending refund calls the order-number screen needs: starting a refund for an
 * order, and authorising one with a customer ID.
 */
package valnevik.com.railways.refunds.number.data

import valnevik.com.railways.refunds.auth.data.ConfirmCodeResponse
import valnevik.com.railways.refunds.number.data.model.RefundNumberResponse

import com.galnemex.networkkit.data.model.Result

interface IRefundNumberRepository {

    suspend fun initRefund(orderId: String): Result<RefundNumberResponse>

    suspend fun authRefund(orderId: String, customerId: String): Result<ConfirmCodeResponse>

}
