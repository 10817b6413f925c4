/*
 * Declares a suspending call that submits a booking request and returns the response or an error
 * as a Result.
 */
package airflow.order.domain.repository

import airflow.order.data.entity.BookingOrderRequest
import airflow.order.data.entity.BookingResponse

import base.Result

interface CreateOrderRepository {
    suspend fun createOrder(request: BookingOrderRequest): Result<BookingResponse>
}
