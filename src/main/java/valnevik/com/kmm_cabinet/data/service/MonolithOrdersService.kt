/*
 * Retrofit declarations for the two order endpoints, with paths relative to the configured base
 * URL. Each suspend function returns the parsed body directly, so a failed call reaches the caller
 * as an exception.
 */
package valnevik.com.kmm_cabinet.data.service

import valnevik.com.cabinet.model.orders.OrdersResponse
import valnevik.com.kmm_cabinet.data.model.FiscalReceiptResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface MonolithOrdersService {

    @GET("v3/userOrder")
    suspend fun loadOrders(
        @Query("customer_id") customerId: String
    ): OrdersResponse

    @GET("v1/Receipt")
    suspend fun loadFiscalReceipt(
        @Query("id") orderId: String
    ): FiscalReceiptResponse

}
