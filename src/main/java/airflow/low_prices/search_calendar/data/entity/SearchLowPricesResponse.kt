/*
 * Serializable low-price response whose OW and RT maps hold nullable one-way and round-trip prices
 * per string key, each price kept as text.
 */
package airflow.low_prices.search_calendar.data.entity

import java.util.HashMap

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchLowPricesResponse(
    @SerialName("OW")
    val oneWayMinPrice: HashMap<String, Price?>,
    @SerialName("RT")
    val roundTripMinPrice: HashMap<String, Price?>
) {
    @Serializable
    data class Price(val price: String)
}
