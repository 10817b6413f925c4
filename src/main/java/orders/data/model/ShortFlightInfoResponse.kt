/*
 * Models a flight summary decoded with kotlinx.serialization, mapping the JSON keys arr and dep
 * onto destination and origin City values.
 */
package orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing duration or stops decode as null, but additionalDays and reversedIcon have no defaults,
 * so JSON lacking them fails to decode.
 */
@Serializable
data class ShortFlightInfoResponse(
    @SerialName("arr")
    val destination: City,

    @SerialName("dep")
    val origin: City,

    @SerialName("duration")
    val duration: Double? = null,

    @SerialName("stops")
    val stops: Int? = null,

    @SerialName("additional_days")
    val additionalDays: Int,

    @SerialName("reversed_icon")
    val reversedIcon: Boolean,
) {

    @Serializable
    data class City(
        val airport: String,
        val at: String?,
        val city: String,
    )
}
