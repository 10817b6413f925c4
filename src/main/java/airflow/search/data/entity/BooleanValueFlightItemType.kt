/*
 * Pairs a string level with a boolean value, decoded through kotlinx.serialization.
 */
package airflow.search.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class BooleanValueFlightItemType(
    val level: String,
    val value: Boolean
)
