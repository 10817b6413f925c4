/*
 * Models one order in a list response, decoded by kotlinx.serialization, with nested labels and
 * flights and with snake_case JSON keys mapped to properties via SerialName.
 */
package orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only wenrix may be absent from the JSON, and it then defaults to false.
 */
@Serializable
data class OrderListResponse(
    val id: String,
    val labels: List<LabelResponse>,
    val number: String,
    val status: String,
    val flights: List<ShortFlightInfoResponse>,
    @SerialName("provider_reference") val providerReference: String,
    @SerialName("cabin_class") val cabinClass: String,
    @SerialName("passengers_count") val passengersCount: Int,
    @SerialName("expires_at") val expiresAt: String,
    @SerialName("created_at") val createdAt: String,
    val wenrix: Boolean = false
)
