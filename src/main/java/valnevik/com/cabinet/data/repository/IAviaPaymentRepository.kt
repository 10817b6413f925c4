/*
 * Declares two ways to get a payment link: from a map of request parameters, or by order, customer
 * and card id.
 */
package valnevik.com.cabinet.data.repository

import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse
import com.galnemex.networkkit.data.model.Result

interface IAviaPaymentRepository {
    suspend fun getPaymentLink(params: Map<String, String>) : Result<PaymentLinkResponse>
    suspend fun getCardPaymentLink(orderId: String, customerId: String, cardId: String): Result<String>

}
