/*
 * Describes an exchange-data payload as kotlinx.serialization classes that map snake_case JSON
 * keys to Kotlin properties. One top-level response holds lists of reasons, times of day,
 * passengers and flights, plus a booking reused from the order-details model.
 */
package exchange.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import orders.data.model.OrderDetailsResponse

/**
 * A missing list key decodes to an empty list. Booking has no default, so decoding fails when it
 * is absent.
 */
@Serializable
data class ExchangeDataResponse(
    val reasons: List<Reason> = emptyList(),
    @SerialName("times_of_day")
    val timesOfDay: List<TimeOfDay> = emptyList(),
    val passengers: List<Passenger> = emptyList(),
    val flights: List<Flight> = emptyList(),
    val booking: OrderDetailsResponse.Booking
) {
    @Serializable
    data class Reason(
        val key: String,
        val title: String,
    )

    /**
     * Start and end stay raw strings; nothing here parses or checks them.
     */
    @Serializable
    data class TimeOfDay(
        val key: String,
        val title: String,
        val start: String,
        val end: String,
    )

    /**
     * Only caption and processed_flights may be omitted; idx, full_name and disabled are required.
     */
    @Serializable
    data class Passenger(
        val idx: Int,
        @SerialName("full_name")
        val fullName: String,
        val disabled: Boolean,
        val caption: String? = null,
        @SerialName("processed_flights")
        val processedFlights: List<Int> = emptyList(),
    )

    /**
     * Every dep_ and arr_ field is required, while processed_passengers defaults to an empty list
     * and caption to null.
     */
    @Serializable
    data class Flight(
        val idx: Int,
        @SerialName("dep_at")
        val departureDate: String,
        @SerialName("dep_code")
        val departureCode: String,
        @SerialName("dep_city")
        val departureCity: String,
        @SerialName("arr_at")
        val arrivalDate: String,
        @SerialName("arr_code")
        val arrivalCode: String,
        @SerialName("arr_city")
        val arrivalCity: String,
        @SerialName("processed_passengers")
        val processedPassengers: List<Int> = emptyList(),
        val disabled: Boolean,
        val caption: String? = null,
    )
}
