/*
 * Implements IRefundStatusRepository by passing only the request's orderId to the service's
 * checkRefundStatus, with the call wrapped by safeApiCall.
 */
package valnevik.com.railways.refunds.confirmation.data

import valnevik.com.networking.api.ValnevikService

import com.galnemex.networkkit.data.repository.BaseRepository

class RefundStatusRepository(
    private val service: ValnevikService
) : BaseRepository(), IRefundStatusRepository {
    override suspend fun checkRefundStatus(request: RefundStatusRequest) = safeApiCall {
        service.checkRefundStatus(request.orderId)
    }
}
