/*
 * Contract for loading an order's payment details by order id.
 */
package payment.domain.repository

import base.Result
import payment.domain.model.OrderPayment

interface PaymentRepository {
    suspend fun fetchOrderPayment(orderId: String): Result<OrderPayment>
}
