/*
 * Pairs an exchange id with a url that may be null.
 */
package exchange.domain.model

data class MakeExchange(
    val id: String,
    val url: String?
)
