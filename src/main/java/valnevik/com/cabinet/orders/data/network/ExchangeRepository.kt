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
        return safeApiCall {
            // products go out as roomsIds, and dateFrom/dateTo as the flight begin and end dates;
            // the awaited outcome comes back as a Result.
            service.createExchange(
                userId = params.userId,
                orderId = params.orderId,
                roomsIds = params.products,
                message = params.message,
                flightDateBegin = params.dateFrom,
                flightDateEnd = params.dateTo
            ).await()
        }
    }
}
