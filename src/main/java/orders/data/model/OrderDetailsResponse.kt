/*
 * Describes the JSON reply for one order, to be decoded with kotlinx.serialization. An order holds
 * lists of bookings, price lines and pending upsell products, and each booking nests its
 * passengers, flights, labels and tickets. SerialName maps the snake_case keys to these
 * properties. A property without a default must be present in the JSON, or decoding fails.
 */
package orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * expires_at and created_at are kept as raw strings; nothing here parses them as dates.
 */
@Serializable
data class OrderDetailsResponse(
    val id: String,
    val number: String,
    val status: String,
    val bookings: List<Booking>,
    val pricing: List<Pricing>,
    @SerialName("upsell_pending_products")
    val upsellProducts: List<UpsellProduct>,
    @SerialName("expires_at")
    val expiresAt: String,
    @SerialName("created_at")
    private val createdAt: String
) {
    @Serializable
    data class UpsellProduct(
        val count: Int,
        val price: Double,
        val title: String
    )

    /**
     * tickets falls back to an empty list when its key is missing. receipt_url may hold null, but
     * it has no default.
     */
    @Serializable
    data class Booking (
        val id: String,
        @SerialName("provider_reference")
        val providerReference: String,
        @SerialName("cabin_class")
        val cabinClass: String,
        val airline: String,
        @SerialName("passengers_count")
        val passengersCount: Int,
        val passengers: List<String>,
        val flights: List<ShortFlightInfoResponse>,
        val labels: List<LabelResponse>,
        @SerialName("receipt_url")
        private val receiptDownloadUrl: String?,
        @SerialName("passengers_detailed")
        val passengersInfo: List<PassengersInfo>,
        val tickets: List<TicketResponse> = listOf()
    ) {
        /**
         * iin defaults to null, so a passenger without that key still decodes.
         */
        @Serializable
        data class PassengersInfo(
            @SerialName("full_name")
            val fullName: String,
            val iin: String? = null,
            val citizenship: Citizenship
        )

        @Serializable
        data class Citizenship(
            val code: String,
            @SerialName("code_alpha_3")
            private val codeAlpha: String
        )
    }

    @Serializable
    data class Pricing(
        val title: String,
        val value: Double,
        val count: Int,
        private val currency: String
    )
}
