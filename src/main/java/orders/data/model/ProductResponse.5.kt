package orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no properties of its own, this class serves as a namespace for the nested types.
 */
@Serializable
class ProductResponse {
    @Serializable
    data class Flight(
        val duration: Double,
    ) {
        @Serializable
        data class Segment(
            val dep: City,
            val arr: City,
            val duration: Double,
            @SerialName("additional_days")
            val additionalDays: Int,
            val airline: String,
            @SerialName("airline_name")
            val airlineName: String,
            @SerialName("marketing_airline")
            val marketingAirline: String,
            val cabin: Cabin,
            val baggage: Baggage,
            @SerialName("hand_luggage")
            val handLuggage: Baggage,
            val stops: Stops,
            @SerialName("flight_number")
            val flightNumber: String,
            val equipment: Equipment,
            val connection: Connection?,
        ) {
            /**
             * Only count is always present, since locations may be null.
             */
            @Serializable
            data class Stops(
                val count: Int,
                val locations: List<Location>?,
            ) {
                @Serializable
                data class Location(
                    val airport: String,
                    val city: String,
                    val duration: Double,
                )
            }
        }
    }
}
