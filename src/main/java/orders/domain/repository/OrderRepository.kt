/*
 * Declares suspending order operations: paged lists, details, a single product, itinerary receipt
 * bytes and statuses, each returning a Result that the use cases turn into Either.
 */
package orders.domain.repository

import base.Result
import orders.data.model.ApplicationResponse
import orders.data.model.OrderDetailsResponse
import orders.data.model.OrderListResponse
import orders.data.model.ProductResponse
import utils.pagination.PagingResponse

interface OrderRepository {

    /**
     * The page is passed through as given; the list use case checks the response's next field to
     * decide whether more pages exist.
     */
    suspend fun getOrders(page: Int): Result<PagingResponse<OrderListResponse>>
    suspend fun getOrderDetails(orderId: String): Result<OrderDetailsResponse>
    suspend fun getProduct(orderId: String, productID: String): Result<ProductResponse>
    suspend fun downloadItineraryReceipt(orderId: String): Result<ByteArray>
    suspend fun getAllStatuses(id: String): Result<List<ApplicationResponse>>
}
