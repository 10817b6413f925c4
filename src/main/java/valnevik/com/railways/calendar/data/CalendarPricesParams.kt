/*
 * Names the departure and arrival stations whose calendar prices are requested.
 */
package valnevik.com.railways.calendar.data

data class CalendarPricesParams(
    val departureStationCode: String,
    val arrivalStationCode: String
)
