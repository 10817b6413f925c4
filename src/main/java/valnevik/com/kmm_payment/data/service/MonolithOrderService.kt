/*
 * Retrofit declaration of the order-details GET, with request headers supplied on each call.
 */
package valnevik.com.kmm_payment.data.service

import valnevik.com.cabinet.model.orders.OrderDetailResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface MonolithOrderService {
    /**
     * The order id goes out as query parameter platform_order_id, and the response body is
     * returned as OrderDetailResponse.
     */
    @GET("v2/customerOrder")
    suspend fun getOrderDetails(
        @Query("platform_order_id") platformOrderId: String,
        @HeaderMap headers: Map<String, String>
    ): OrderDetailResponse
}
