/*
 * Declares order lookup, rail journey search and rail refund endpoints as suspend Retrofit
 * functions. Each call returns the parsed body, or throws when the request fails or the server
 * answers with a non-success status. None of them sets headers itself, so signing depends on the
 * client that the creating Retrofit uses.
 */
package valnevik.com.networking.api

import valnevik.com.cabinet.model.orders.OrderDetailResponse
import valnevik.com.railways.model.response.search.JourneySearchResponse
import valnevik.com.railways.refunds.auth.data.ConfirmCodeResponse
import valnevik.com.railways.refunds.confirmation.data.RefundConfirmRequest
import valnevik.com.railways.refunds.confirmation.data.RefundConfirmResponse
import valnevik.com.railways.refunds.confirmation.data.RefundStatusResponse
import valnevik.com.railways.refunds.number.data.model.RefundNumberResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ValnevikService {

    @GET("v3/customerOrder")
    suspend fun loadOrderDetails(
        @Query("order_id") orderId: String,
    ): OrderDetailResponse

    @POST("v1/RailwaysSearch")
    suspend fun searchJourneys(
        @Query("cities") routesParam: String,
        @Query("dates") datesParam: String,
    ): JourneySearchResponse

    @POST("v1/RailwaysRefundsInit")
    suspend fun initRefund(
        @Query("order_id") orderId: String,
    ): RefundNumberResponse

    /**
     * authRefund and confirmCode post to the same path and differ only in sending customer_id or
     * code.
     */
    @POST("v1/RailwaysRefundsAuth")
    suspend fun authRefund(
        @Query("order_id") orderId: String,
        @Query("customer_id") customerId: String
    ): ConfirmCodeResponse

    @POST("v1/RailwaysRefundsAuth")
    suspend fun confirmCode(
        @Query("order_id") orderId: String,
        @Query("code") code: String
    ): ConfirmCodeResponse

    /**
     * The request object is serialized as the body by the creating Retrofit's converter.
     */
    @POST("v1/RailwaysRefundsConfirm")
    suspend fun confirmRefund(
        @Body refundRequest: RefundConfirmRequest
    ): RefundConfirmResponse

    @GET("v1/RefundOrder")
    suspend fun checkRefundStatus(
        @Query("refund_id") refundId: String
    ): RefundStatusResponse
}
