/*
 * Bundles order and product ids, string params and attached files; files default to an empty list.
 */
package exchange.domain.params

import java.util.HashMap

data class ExchangeInitParams(
    val orderId: String,
    val productId: String,
    val params: HashMap<String, String>,
    val files: List<File> = listOf()
) {
    data class File(
        val key: String,
        val type: String,
        val name: String,
        val base64String: String
    )
}
