/*
 * Fulfils the order details contract by passing the order id to the service's loadOrderDetails
 * inside the inherited safeApiCall, whose output is returned as the Result.
 */
package valnevik.com.railways.ui.activity.order

import valnevik.com.cabinet.model.orders.OrderDetailResponse
import valnevik.com.networking.api.ValnevikService
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class RailwayOrderDetailsRepository(private val service: ValnevikService) : BaseRepository(),
        IRailwayOrderDetailsRepository {

    override suspend fun getOrderDetails(orderId: String): Result<OrderDetailResponse> =
            safeApiCall { service.loadOrderDetails(orderId) }
}
