/*
 * Holds a non-null title and description as a value type with data-class equality.
 */
package exchange.domain.model

data class CancelExchange(
    val title: String,
    val description: String
)
