package valnevik.com.cabinet.orders.data.network

import valnevik.com.cabinet.orders.data.CreateRefundExchangeResponse
import valnevik.com.cabinet.orders.data.RefundExchangeParams
import valnevik.com.networking.api.OrdersApi
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class RefundRepository(private val service: OrdersApi) : BaseRepository() {

    suspend fun createRefund(params: RefundExchangeParams): Result<CreateRefundExchangeResponse> {
        return safeApiCall {
            // Unlike an exchange, a refund sends isCompulsory and no flight dates; products still
            // go as order_details under the shared params type.
            service.createRefund(
                params.userId,
                params.orderId,
                params.products,
                params.message,
                params.isCompulsory
            ).await()
        }
    }
}
