/*
 * Holds per-date prices for departure and, optionally, return dates, each flagged when it is that
 * map's lowest.
 */
package airflow.low_prices.calendar.domain.model

import java.util.HashMap

data class CalendarLowPrices(
    val departureDatePrices: HashMap<String, Price>,
    val arrivalDatePrices: HashMap<String, Price> = HashMap(),
) {
    data class Price(
        val price: Double,
        val isMinPrice: Boolean,
    )
}
