/*
 * Carries an order id and a product id naming one product within that order.
 */
package orders.domain.params

data class LoadProductDetailsParams(
    val orderId: String,
    val productId: String
)
