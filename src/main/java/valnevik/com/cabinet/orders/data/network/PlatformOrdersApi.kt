/*
 * Retrofit interface that fetches one platform order, with orderId filling the order_id path
 * segment.
 */
package valnevik.com.cabinet.orders.data.network

import valnevik.com.cabinet.orders.data.model.PlatformOrder
import retrofit2.http.GET
import retrofit2.http.Path

interface PlatformOrdersApi {
    @GET("shop/orders/{order_id}")
    suspend fun getOrder(@Path("order_id") orderId: String): PlatformOrder
}
