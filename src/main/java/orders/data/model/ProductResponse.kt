package orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only tickets and wenrix have defaults, so a missing key gives an empty list or false; every
 * other key, including the nullable ones, must be present unless the Json configuration relaxes
 * this.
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
    val receiptDownloadUrl: String?,
    @SerialName("fare_rules")
    val fareRules: List<FareRule>?,
    @SerialName("refund_exchange_block_caption")
    val refundExchangeBlockCaption: String?,
    val wenrix: Boolean = false
)
