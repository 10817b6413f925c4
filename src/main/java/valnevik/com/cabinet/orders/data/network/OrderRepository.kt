/*
 * Loads one order by id, or a page of a customer's orders, through OrdersApi; each call awaits its
 * response inside safeApiCall, so callers get a Result.
 */
package valnevik.com.cabinet.orders.data.network

import valnevik.com.cabinet.orders.data.OrderResponse
import valnevik.com.cabinet.orders.data.OrdersResponse
import valnevik.com.networking.api.OrdersApi
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class OrderRepository(private val service: OrdersApi) : BaseRepository() {

    suspend fun getOrder(orderId: String): Result<OrderResponse> {
        return safeApiCall {
            service.loadOrder(orderId).await()
        }
    }

    /**
     * offset goes to the API unchanged as the paging position.
     */
    suspend fun getOrders(
        customerId: String,
        paymentStatus: String,
        offset: Int
    ): Result<OrdersResponse> {
        return safeApiCall {
            service.getOrders(customerId, paymentStatus, offset).await()
        }
    }
}
