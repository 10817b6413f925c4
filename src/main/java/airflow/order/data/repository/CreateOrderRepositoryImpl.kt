/*
 * Implements CreateOrderRepository by delegating straight to OrderService.createOrder, so its
 * Result, with any mapped error, comes back unchanged.
 */
package airflow.order.data.repository

import airflow.order.data.entity.BookingOrderRequest
import airflow.order.data.entity.BookingResponse
import airflow.order.data.service.OrderService
import airflow.order.domain.repository.CreateOrderRepository
import base.Result

class CreateOrderRepositoryImpl(private val orderService: OrderService): CreateOrderRepository {
    override suspend fun createOrder(request: BookingOrderRequest): Result<BookingResponse> {
        return orderService.createOrder(request)
    }
}
