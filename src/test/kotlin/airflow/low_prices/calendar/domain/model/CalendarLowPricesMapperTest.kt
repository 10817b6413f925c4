/*
 * Checks how the low-price calendar mappers turn date-to-price maps into CalendarLowPrices. Each
 * price text becomes a Double and a missing price becomes 0.0. Every date whose price equals the
 * smallest positive price is flagged. A one-way search fills only departureDatePrices, and a round
 * trip maps each direction separately.
 */
package airflow.low_prices.calendar.domain.model

import airflow.low_prices.search_calendar.data.entity.SearchLowPricesResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class CalendarLowPricesMapperTest {

    /**
     * A null price text keeps its date in the map with a null Price instead of dropping it.
     */
    private fun prices(vararg entries: Pair<String, String?>) =
        HashMap(entries.associate { (date, price) -> date to price?.let { SearchLowPricesResponse.Price(it) } })

    @Test
    fun everyCheapestDateIsMarkedAndMissingPricesAreZero() {
        val calendar = calendarOneWayLowPricesMapper(
            prices("2026-12-18" to "120", "2026-12-19" to "90", "2026-12-20" to "90.0", "2026-12-21" to null, "2026-12-22" to "0")
        )

        // 90 and 90.0 parse to the same value, so both dates are flagged; the zero is not treated
        // as the cheapest.
        assertEquals(
            hashMapOf(
                "2026-12-18" to CalendarLowPrices.Price(120.0, false),
                "2026-12-19" to CalendarLowPrices.Price(90.0, true),
                "2026-12-20" to CalendarLowPrices.Price(90.0, true),
                "2026-12-21" to CalendarLowPrices.Price(0.0, false),
                "2026-12-22" to CalendarLowPrices.Price(0.0, false),
            ),
            calendar.departureDatePrices
        )
        // A one-way calendar leaves the return side empty.
        assertEquals(hashMapOf<String, CalendarLowPrices.Price>(), calendar.arrivalDatePrices)
    }

    @Test
    fun eachDirectionOfARoundTripHasItsOwnMinimum() {
        val calendar = calendarRoundTripLowPricesMapper(
            prices("2026-12-18" to "70", "2026-12-19" to "50"),
            prices("2026-12-24" to "65", "2026-12-25" to "80"),
        )

        // Each side takes its own minimum, so the return's 65 is flagged although it is above the
        // departure's 50.
        assertEquals(CalendarLowPrices.Price(50.0, true), calendar.departureDatePrices["2026-12-19"])
        assertEquals(CalendarLowPrices.Price(70.0, false), calendar.departureDatePrices["2026-12-18"])
        assertEquals(CalendarLowPrices.Price(65.0, true), calendar.arrivalDatePrices["2026-12-24"])
        assertEquals(CalendarLowPrices.Price(80.0, false), calendar.arrivalDatePrices["2026-12-25"])
    }

    @Test
    fun withoutAPositivePriceNoDateIsTheMinimum() {
        // With only a zero and a missing price, no date is flagged.
        val calendar = calendarOneWayLowPricesMapper(prices("2026-12-18" to "0", "2026-12-19" to null))

        assertEquals(
            hashMapOf(
                "2026-12-18" to CalendarLowPrices.Price(0.0, false),
                "2026-12-19" to CalendarLowPrices.Price(0.0, false),
            ),
            calendar.departureDatePrices
        )
    }
}
