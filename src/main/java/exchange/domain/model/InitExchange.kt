/*
 * Holds an exchange's id, title and description as plain values.
 */
package exchange.domain.model

data class InitExchange(
    val id: String,
    val title: String,
    val description: String
)
