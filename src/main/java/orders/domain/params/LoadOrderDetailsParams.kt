/*
 * Carries the order id that the order details use case reads.
 */
package orders.domain.params

data class LoadOrderDetailsParams(
    val orderId: String
)
