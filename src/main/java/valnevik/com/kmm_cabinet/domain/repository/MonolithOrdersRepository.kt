/*
 * Domain contract for loading orders by customer ID and a fiscal receipt by order ID, each wrapped
 * in a Result.
 */
package valnevik.com.kmm_cabinet.domain.repository

import valnevik.com.cabinet.model.orders.OrdersResponse
import valnevik.com.kmm_cabinet.data.model.FiscalReceiptResponse

import com.galnemex.networkkit.data.model.Result

interface MonolithOrdersRepository {

    suspend fun loadOrders(customerId: String): Result<OrdersResponse>

    suspend fun loadFiscalReceipt(orderId: String): Result<FiscalReceiptResponse>

}
