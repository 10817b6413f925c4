/*
 * Implements the refund repository by passing each call to ValnevikService inside BaseRepository's
 * safeApiCall, so callers get back a Result instead of making the raw network call themselves.
 */
package valnevik.com.railways.refunds.number.data

import valnevik.com.networking.api.ValnevikService
import valnevik.com.railways.refunds.auth.data.ConfirmCodeResponse
import valnevik.com.railways.refunds.number.data.model.RefundNumberResponse

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class RefundNumberRepository(val service: ValnevikService) : BaseRepository(),
    IRefundNumberRepository {

    /**
     * The order ID goes to the service unchanged and is not checked here.
     */
    override suspend fun initRefund(orderId: String): Result<RefundNumberResponse> = safeApiCall {
        service.initRefund(orderId)
    }

    override suspend fun authRefund(orderId: String, customerId: String): Result<ConfirmCodeResponse> = safeApiCall {
        service.authRefund(orderId, customerId)
    }
}
