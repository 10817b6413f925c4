/*
 * Fetches order details by an id and reports success or failure as a Result.
 */
package valnevik.com.railways.ui.activity.order

import valnevik.com.cabinet.model.orders.OrderDetailResponse
import com.galnemex.networkkit.data.model.Result

interface IRailwayOrderDetailsRepository {
    suspend fun getOrderDetails(orderId: String): Result<OrderDetailResponse>
}
