package orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ProductResponse{
    @Serializable
    data class Flight(
        val additionalDays: Int,
        val duration: Double,
        val origin: Segment.City,
        val destination: Segment.City,
    ) {
        /**
         * The JSON keys "dep" and "arr" map to origin and destination.
         */
        @Serializable
        data class Segment (
            @SerialName("dep")
            val origin: City,
            @SerialName("arr")
            val destination: City,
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
            val connection: Connection?
        ){
            @Serializable
            data class City(
                val at: String,
                val airport: String,
                val terminal: String?,
                val city: String,
                @SerialName("airport_name")
                val airportName: String
            )
            /**
             * This duration is a Long, unlike the Double durations above, so a fractional value
             * fails to decode.
             */
            @Serializable
            data class Connection(
                val duration: Long
            )
        }
    }
}
