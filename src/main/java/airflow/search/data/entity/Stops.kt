/*
 * Holds a serializable stop count, read from the "count" key, plus an optional list of stops that
 * defaults to empty.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Stops(
    @SerialName("count")
    val countInfo: Int,
    val locations: List<StopLocations>? = emptyList(),
) {
    /**
     * Keeps arrival and departure times as unparsed strings.
     */
    @Serializable
    data class StopLocations(
        val airport: String,
        @SerialName("arr_at")
        val arrivalAt: String,
        @SerialName("dep_at")
        val departureAt: String,
    )
}
