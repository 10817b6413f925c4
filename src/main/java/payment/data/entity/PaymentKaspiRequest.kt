/*
 * Holds bill, order and provider identifiers as plain strings.
 */
package payment.data.entity

data class PaymentKaspiRequest(
    val billId: String,
    val orderId: String,
    val providerId: String,
)
