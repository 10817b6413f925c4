/*
 * Serializable fare passenger data carrying a required integer seat count.
 */
package airflow.search.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class FarePassengerData(
    val seats: Int,
)
