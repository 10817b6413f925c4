/*
 * Describes a baggage allowance as a unit and value, optionally nesting another allowance in pc.
 */
package airflow.search.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class FlightItemBaggage(
    val unit: String,
    val value: Int,
    val pc: FlightItemBaggage? = null
)
