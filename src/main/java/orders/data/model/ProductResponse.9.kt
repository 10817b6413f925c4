package orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the payload omits tickets or wenrix, they decode as an empty list and false; the other
 * non-null fields have no defaults, so their JSON keys must be present.
 */
@Serializable
data class ProductResponse(
    val id: String,
    val status: String,
    @SerialName("provider_reference")
    val providerReference: String,
    @SerialName("cabin_class")
    val cabinClass: String,
    @SerialName("created_at")
    val createdAt: String,
    val flights: List<Flight>,
    val label: LabelResponse,
    @SerialName("passengers_count")
    val passengersCount: Int,
    val passengers: List<Passenger>,
    val tickets: List<TicketResponse> = emptyList(),
    val refundable: Refundable,
    @SerialName("has_statuses")
    val hasStatuses: Boolean,
    @SerialName("has_passengers_to_refund")
    val hasPassengersToRefund: Boolean,
    @SerialName("has_passengers_to_exchange")
    val hasPassengersToExchange: Boolean,
    @SerialName("receipt_url")
    val receiptUrl: String?,
    @SerialName("fare_rules")
    val fareRules: List<FareRule>?,
    @SerialName("refund_exchange_block_caption")
    val refundExchangeBlockCaption: String?,
    val wenrix: Boolean = false,
) {
    /**
     * Decoded from a nested object under "refundable". Both level and value must be present, since
     * neither has a default.
     */
    @Serializable
    data class Refundable(
        val level: String,
        val value: Boolean,
    )
}
