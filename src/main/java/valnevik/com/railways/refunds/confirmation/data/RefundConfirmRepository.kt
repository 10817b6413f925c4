/*
 * Implements IRefundSumRepository by packing the order id and details into a RefundConfirmRequest
 * and sending it through the service's confirmRefund inside safeApiCall.
 */
package valnevik.com.railways.refunds.confirmation.data

import valnevik.com.networking.api.ValnevikService

import com.galnemex.networkkit.data.repository.BaseRepository

class RefundConfirmRepository(
    private val service: ValnevikService
) : BaseRepository(), IRefundSumRepository {

    override suspend fun confirm(orderId: Int, orderDetails: String) = safeApiCall {
        val request = RefundConfirmRequest(
            orderId, orderDetails
        )
        service.confirmRefund(request)
    }
}
