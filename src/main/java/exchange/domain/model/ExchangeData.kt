/*
 * Groups reasons, time-of-day ranges, passengers, flights and an order booking into one immutable
 * value; passengers and flights share one shape, with an Int index, a list of Ints, a disabled
 * flag and an optional caption.
 */
package exchange.domain.model

import orders.domain.model.OrderDetails

data class ExchangeData(
    val reasons: List<Reason>,
    val timesOfDays: List<TimeOfDay>,
    val passengers: List<Passenger>,
    val flights: List<Flight>,
    val booking: OrderDetails.Booking
) {
    data class Reason(
        val key: String,
        val title: String
    )

    data class TimeOfDay(
        val key: String,
        val title: String,
        val start: Time,
        val end: Time
    ) {
        /**
         * Hours and minutes are plain Ints, and nothing here checks their range.
         */
        data class Time(
            val hours: Int,
            val minutes: Int
        )
    }

    data class Passenger(
        val index: Int,
        val fullName: String,
        val isDisabled: Boolean,
        val caption: String?,
        val processedFlights: List<Int>
    )

    /**
     * Dates are kept as strings, and nothing here parses them.
     */
    data class Flight(
        val index: Int,
        val departureDate: String,
        val departureCode: String,
        val departureCity: String,
        val arrivalDate: String,
        val arrivalCode: String,
        val arrivalCity: String,
        val processedPassengers: List<Int>,
        val isDisabled: Boolean,
        val caption: String?
    )
}
