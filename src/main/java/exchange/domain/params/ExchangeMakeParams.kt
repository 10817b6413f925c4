/*
 * Bundles order, product and exchange ids with a string-to-string choice map.
 */
package exchange.domain.params

import java.util.HashMap

data class ExchangeMakeParams(
    val orderId: String,
    val productId: String,
    val exchangeId: String,
    val choice: HashMap<String, String>
)
