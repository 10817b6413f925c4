/*
 * Implements the refund-auth repository by forwarding each call to the network service inside
 * BaseRepository's safeApiCall, which turns the call's outcome into a Result.
 */
package valnevik.com.railways.refunds.auth.data

import valnevik.com.networking.api.ValnevikService
import valnevik.com.railways.refunds.number.data.model.RefundNumberResponse
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class RefundAuthRepository(val service: ValnevikService) : IRefundAuthRepository,
    BaseRepository() {
    override suspend fun confirmCode(code: String, orderId: String): Result<ConfirmCodeResponse> {
        return safeApiCall {
            // The service takes orderId before code, which is the reverse of this method's
            // parameter order.
            service.confirmCode(orderId, code)
        }
    }

    override suspend fun initRefund(orderId: String): Result<RefundNumberResponse> {
        return safeApiCall { service.initRefund(orderId) }
    }
}
