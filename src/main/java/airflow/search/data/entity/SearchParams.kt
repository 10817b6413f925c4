/*
 * Describes a flight search request: passenger counts, cabin, refundability and the legs to
 * search.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The trip-type flags map to the keys ML, OW and RT and default to false.
 */
@Serializable
data class SearchParams(
    val adults: Int,
    val cabin: String,
    val children: Int,
    val flights: List<SearchParamsFlight>,
    val infants: Int,
    @SerialName("ML") val multiCity: Boolean = false,
    @SerialName("OW") val oneWay: Boolean = false,
    @SerialName("RT") val roundTrip: Boolean = false,
    val refundable: Boolean,
    val youth: Int,
)
