/*
 * Sends an exchange request for an order through OrdersApi, passing the fields of
 * RefundExchangeParams in a fixed order, awaiting the call and letting safeApiCall from
 * BaseRepository deliver the outcome as a Result.
 */
package valnevik.com.cabinet.orders.data.network

import valnevik.com.cabinet.orders.data.CreateRefundExchangeResponse
import valnevik.com.cabinet.orders.data.RefundExchangeParams
import valnevik.com.networking.api.OrdersApi
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

internal class ExchangeRepository(private val service: OrdersApi) : BaseRepository() {

    suspend fun createExchange(
        params: RefundExchangeParams
    ): Result<CreateRefundExchangeResponse> {
        // Arguments are matched by position, so their order must follow OrdersApi.createExchange;
        // isCompulsory from the shared params is not sent here.
        return safeApiCall {
            // products go out as order_details, and dateFrom/dateTo as date_from/date_to; the
            // awaited outcome comes back as a Result.
            service.createExchange(
                params.userId,
                params.orderId,
                params.products,
                params.message,
                params.dateFrom,
                params.dateTo
            ).await()
        }
    }
}
