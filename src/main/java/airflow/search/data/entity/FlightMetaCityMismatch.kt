/*
 * Holds one entry of FlightMeta's city_mismatch list.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs all three keys present.
 */
@Serializable
data class FlightMetaCityMismatch(
    @SerialName("flight_idx") val flightIndex: Int,
    @SerialName("original_search") val desiredSearchCity: String,
    @SerialName("offered_airport") val alternateOfferedSearchCity: String
)
