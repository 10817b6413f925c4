/*
 * Models an application record decoded with kotlinx.serialization, which nests passengers and
 * optional flights inside it.
 */
package orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with a default may be missing from the input and then stay null; a missing property
 * without a default makes decoding fail.
 */
@Serializable
data class ApplicationResponse(
    val id: String,
    @SerialName("display_id") val displayId: String,
    val status: String,
    val passengers: List<Passenger>,
    val flights: List<Flight>? = null,
    val type: String,
    val title: String,
    @SerialName("product_id") val productId: String? = null,
    @SerialName("service_type") val serviceType: String? = null,
) {
    /**
     * Each of the three names may be absent.
     */
    @Serializable
    data class Passenger(
        val idx: Int,
        @SerialName("old_full_name") val oldFullName: String? = null,
        @SerialName("new_full_name") val newFullName: String? = null,
        @SerialName("full_name") val fullName: String? = null,
    )

    @Serializable
    data class Flight(
        val idx: Int,
        @SerialName("dep") val departure: ShortFlightInfo,
        @SerialName("arr") val arrival: ShortFlightInfo,
    ) {
        /**
         * Departure and arrival both use this shape, and at is kept as unparsed text.
         */
        @Serializable
        data class ShortFlightInfo(
            val at: String,
            val city: String,
            val airport: String,
        )
    }
}
