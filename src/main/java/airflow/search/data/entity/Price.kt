/*
 * Serializable pair of an amount, kept as text, and its currency; both must be present when
 * decoding.
 */
package airflow.search.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Price(
    val amount: String,
    val currency: String
)
