/*
 * Holds calendar data keyed by departure date: prices and seat availability.
 */
package valnevik.com.railways.calendar.data

data class CalendarPricesDto(
    val mappedPrices: Map<String, Int>,
    val freeSeats: Map<String, Boolean>
)
