package orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductResponse(
    val refundStatus: RefundStatus,
) {

    @Serializable
    data class Flight(
        val idx: Int,
        @SerialName("additional_days") val additionalDays: Int,
        val duration: Double,
        val segments: List<Segment>,
        @SerialName("dep") val origin: Segment.City,
        @SerialName("arr") val destination: Segment.City,
        @SerialName("layovers_count") val layoversCount: Int,
        @SerialName("reversed_icon") val reversedIcon: Boolean,
    )


    @Serializable
    data class Passenger(
        val idx: Int,
        val document: Document,
        @SerialName("passengers_iin") val passengersIin: String? = null,
        @SerialName("full_name") val fullName: String,
        val ancillaries: List<Ancillary>,
        val refunded: Boolean,
        val exchanged: Boolean,
        val citizenship: Citizenship,
    ) {

        @Serializable
        data class Document(
            @SerialName("expires_at")
            val expiresAt: String? = null,
            val number: String,
            val type: String,
        )

        @Serializable
        data class Citizenship(
            val code: String,
            @SerialName("code_alpha_3")
            val codeAlpha: String,
        )
    }
}
