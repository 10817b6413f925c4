/*
 * Serializable hand luggage allowance: an amount with its unit, and optional sizes.
 */
package airflow.search.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class HandLuggagePassengerData(
    val unit: String,
    val value: Int,
    val size: ArrayList<String>? = null
)
