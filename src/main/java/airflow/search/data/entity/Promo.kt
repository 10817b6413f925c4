/*
 * Holds one promotion entry as kotlinx.serialization decodes it.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required text; the JSON key initial_amount fills initialAmount.
 */
@Serializable
data class Promo(
    val level: String,
    val value: String,
    val discount: String,
    @SerialName("initial_amount")
    val initialAmount: String,
    val type: String
)
