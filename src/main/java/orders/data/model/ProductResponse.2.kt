package orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ProductResponse {
    /**
     * Only rules accepts null, but no property has a default, so every key including rules must be
     * present or decoding fails.
     */
    @Serializable
    data class FareRule(
        @SerialName("arr")
        val arrival: String,
        @SerialName("dep")
        val departure: String,
        val rules: List<Rule>?,
        @SerialName("mini_rules")
        val miniRules: List<String>,
        private val airline: String,
        @SerialName("fare_basis")
        private val fareBasis: String,
    ) {
        @Serializable
        data class Rule(
            val title: String,
            val description: List<String>,
        )
    }

    /**
     * The JSON keys "dep" and "arr" are read into origin and destination. Private properties are
     * still decoded and required.
     */
    @Serializable
    data class Flight(
        val idx: Int,
        @SerialName("additional_days")
        private val additionalDays: Int,
        val duration: Double,
        val segments: List<Segment>,
        @SerialName("dep")
        val origin: Segment.City,
        @SerialName("arr")
        val destination: Segment.City,
        @SerialName("layovers_count")
        val layoversCount: Int,
        @SerialName("reversed_icon")
        val reversedIcon: Boolean,
    ) {
        @Serializable
        class Segment(
            val origin: City,
            val destination: City,
            val duration: Double,
            val additionalDays: Int,
            val airline: String,
            val airlineName: String,
            val marketingAirline: String,
            val cabin: Cabin,
            val baggage: Baggage,
            val handLuggage: Baggage,
            val stops: Stops,
            val flightNumber: String,
            val equipment: Equipment,
            val connection: Connection,
        )
    }
}
