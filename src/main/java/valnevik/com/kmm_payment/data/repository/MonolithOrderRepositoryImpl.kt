/*
 * Fetches an order's details through the Retrofit service, sending a bearer Authorization header
 * only when a token is given, and runs the call inside BaseRepository's safeApiCall so the caller
 * gets a Result.
 */
package valnevik.com.kmm_payment.data.repository

import valnevik.com.cabinet.model.orders.OrderDetailResponse
import valnevik.com.kmm_payment.data.service.MonolithOrderService
import valnevik.com.kmm_payment.domain.repository.MonolithOrderRepository
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class MonolithOrderRepositoryImpl(
    private val service: MonolithOrderService
) : BaseRepository(), MonolithOrderRepository {

    override suspend fun getOrderDetails(
        platformOrderId: String,
        token: String?
    ): Result<OrderDetailResponse> {
        // A null token gives an empty map, so no Authorization header is sent; token "abc" gives
        // "Authorization: Bearer abc".
        val headers = token?.let {
            hashMapOf("Authorization" to "Bearer $it")
        } ?: hashMapOf()

        return safeApiCall {
            service.getOrderDetails(
                platformOrderId = platformOrderId,
                headers = headers
            )
        }
    }
}
