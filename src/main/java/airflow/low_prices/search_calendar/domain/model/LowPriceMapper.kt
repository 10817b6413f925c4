/*
 * Builds date-keyed price maps from a low-price search response: one-way prices keep their keys,
 * while round-trip prices are filtered by a departure date and re-keyed by arrival date.
 */
package airflow.low_prices.search_calendar.domain.model

import airflow.low_prices.search_calendar.data.entity.SearchLowPricesResponse

val oneWayLowPricesMapper: SearchLowPricesResponse.() -> HashMap<String, Int> =
    {
        HashMap<String, Int>().apply {
            // A missing entry value or price becomes 0; otherwise it goes through Double and is
            // truncated, so 12.9 becomes 12.
            oneWayMinPrice.forEach { entry ->
                this[entry.key] = entry.value?.price
                    ?.toDouble()
                    ?.toInt() ?: 0
            }
        }
    }

val roundTripLowPricesMapper: (SearchLowPricesResponse, String) -> HashMap<String, Int> =
    { searchLowPricesResponse, departureDate ->
        val roundTripLowPrice = HashMap<String, Int>()

        searchLowPricesResponse.roundTripMinPrice.forEach { entry ->
            // Keys hold a "departure:arrival" pair of dates
            val dates = entry.key.split(":")
            // A key without a colon gives the same string for departure and arrival.
            val departure = dates.first()
            val arrival = dates.last()
            // Example: key "a:b" with departureDate "a" stores its price under "b"; other
            // departures are dropped.
            if (departure == departureDate) {
                roundTripLowPrice[arrival] =
                    entry.value
                        ?.price
                        ?.toDouble()
                        ?.toInt() ?: 0
            }
        }

        roundTripLowPrice
    }
