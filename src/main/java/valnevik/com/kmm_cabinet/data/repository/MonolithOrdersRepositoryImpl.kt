/*
 * Implements MonolithOrdersRepository by forwarding each call to the Retrofit service inside
 * BaseRepository's safeApiCall. safeApiCall yields a Result, which the use cases then split into
 * Success data or Error exception.
 */
package valnevik.com.kmm_cabinet.data.repository

import valnevik.com.cabinet.model.orders.OrdersResponse
import valnevik.com.kmm_cabinet.data.model.FiscalReceiptResponse
import valnevik.com.kmm_cabinet.data.service.MonolithOrdersService
import valnevik.com.kmm_cabinet.domain.repository.MonolithOrdersRepository

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class MonolithOrdersRepositoryImpl(
    private val monolithOrdersService: MonolithOrdersService
) : BaseRepository(), MonolithOrdersRepository {

    /**
     * customerId is passed unchanged as the customer_id query parameter of v3/userOrder.
     */
    override suspend fun loadOrders(customerId: String): Result<OrdersResponse> = safeApiCall {
        monolithOrdersService.loadOrders(customerId)
    }

    override suspend fun loadFiscalReceipt(orderId: String): Result<FiscalReceiptResponse> =
        safeApiCall {
            // orderId is sent as the id query parameter of v1/Receipt.
            monolithOrdersService.loadFiscalReceipt(orderId)
        }
}
