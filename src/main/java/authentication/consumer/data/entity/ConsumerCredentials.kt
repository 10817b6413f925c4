/*
 * Immutable name and key strings, compared and hashed by value.
 */
package authentication.consumer.data.entity

data class ConsumerCredentials(
    val consumerName: String,
    val consumerKey: String
)
