/*
 * Models one flight segment that kotlinx.serialization decodes, with nested types for timing,
 * baggage, cabin, equipment, fares and stops.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only connection, flightNumber and seatsLeft may be missing from the input, and they become null;
 * every other key is required. The values in the fare map may be null.
 */
@Serializable
data class Segment(
    val airline: String,
    @SerialName("dep")
    val departureDate: DateTimeInfo,
    @SerialName("arr")
    val arrivalDate: DateTimeInfo,
    val connection: Connection? = null,
    val baggage: Baggage,
    @SerialName("hand_luggage")
    val handLuggage: HandLuggage,
    val cabin: Cabin,
    val equipment: Equipment,
    val fare: HashMap<String, FarePassengerData?>,
    @SerialName("flight_number")
    val flightNumber: String? = null,
    val stops: Stops,
    @SerialName("seats")
    val seatsLeft: Int? = null
)
