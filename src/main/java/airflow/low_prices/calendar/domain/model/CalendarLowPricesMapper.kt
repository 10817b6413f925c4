/*
 * Turns date-keyed price maps from a search response into calendar prices, flagging the cheapest
 * positive fare. A shared private lambda does the conversion. The one-way mapper applies it once.
 * The round-trip mapper applies it to the departure and return maps separately, so each map has
 * its own minimum.
 */
package airflow.low_prices.calendar.domain.model

import airflow.low_prices.search_calendar.data.entity.SearchLowPricesResponse

import java.util.HashMap

/**
 * Every input date is kept, and a null entry or null price becomes 0.0 and is never the minimum.
 * Ties are all flagged: {a:5, b:3, c:3, d:null} marks b and c, and gives d a price of 0.0.
 */
private val calendarLowPricesMapper: (HashMap<String, SearchLowPricesResponse.Price?>) -> HashMap<String, CalendarLowPrices.Price> = { prices ->
    val calendarLowPricesHashMap = HashMap<String, CalendarLowPrices.Price>()
    val positivePrices = prices.filterValues { (it?.price?.toDouble() ?: 0.0) > 0 }
    // An Int zero never equals a Double cost, so without a positive price no date is the minimum
    val minPrice: Number = positivePrices
        .minByOrNull { (_, price) -> price?.price?.toDouble() ?: 0.0 }
        ?.let { (_, lowPricesCalendarData) ->
            lowPricesCalendarData?.price?.toDouble()
        } ?: 0
    prices.forEach { (date, price) ->
        val cost: Double? = price?.price?.toDouble()
        calendarLowPricesHashMap[date] = CalendarLowPrices.Price(
            price = cost ?: 0.0,
            isMinPrice = cost == minPrice,
        )
    }
    calendarLowPricesHashMap
}

/**
 * Arrival prices stay empty through the constructor default.
 */
val calendarOneWayLowPricesMapper: (HashMap<String, SearchLowPricesResponse.Price?>) -> CalendarLowPrices = { prices ->
    CalendarLowPrices(
        departureDatePrices = calendarLowPricesMapper(prices),
    )
}

val calendarRoundTripLowPricesMapper: (
    HashMap<String, SearchLowPricesResponse.Price?>,
    HashMap<String, SearchLowPricesResponse.Price?>,
) -> CalendarLowPrices = { departureLowPrices, arrivalLowPrices ->
    CalendarLowPrices(
        departureDatePrices = calendarLowPricesMapper(departureLowPrices),
        arrivalDatePrices = calendarLowPricesMapper(arrivalLowPrices),
    )
}
