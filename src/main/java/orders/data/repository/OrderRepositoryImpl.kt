/*
 * Implements the order repository by adding the account id fixed at construction to each
 * OrderService call, so callers pass only page, order or product ids and get the service's result
 * back unchanged.
 */
package orders.data.repository

import orders.data.service.OrderService
import orders.domain.repository.OrderRepository

class OrderRepositoryImpl(
    @JvmField val accountId: String,
    @JvmField val service: OrderService
) : OrderRepository {

    /**
     * The page number goes straight into the query string and is not range-checked here.
     */
    override suspend fun getOrders(page: Int) = service.getOrders(accountId, page)

    override suspend fun getOrderDetails(orderId: String) = service.getOrderDetails(accountId, orderId)

    override suspend fun getProduct(
        orderId: String,
        productId: String
    ) = service.getProduct(accountId, orderId, productId)

    override suspend fun getAllStatuses(orderId: String) = service.getAllStatuses(accountId, orderId)

    override suspend fun downloadItineraryReceipt(orderId: String) = service.downloadItineraryReceipt(accountId, orderId)

}
