/*
 * Minimum prices per departure date: one fare, or fares keyed by return date.
 */
package airflow.calendar.domain.model

sealed class MinPriceData {
    data class OneWayMinPrice(val date: String, var price: Int) : MinPriceData()
    data class RoundTripMinPrice(val date: String, val returnDatePrices: MutableMap<String, Int>) : MinPriceData()
}
