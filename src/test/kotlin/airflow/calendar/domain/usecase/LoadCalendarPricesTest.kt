package airflow.calendar.domain.usecase

import airflow.calendar.data.entity.CalendarPrice
import airflow.calendar.data.entity.CalendarResponse
import airflow.calendar.domain.model.MinPriceData
import airflow.calendar.domain.repository.CalendarRepository
import airflow.search.domain.model.TravelData
import base.Either
import base.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class LoadCalendarPricesTest {

    private var query: String? = null

    private val prices = hashMapOf<String, CalendarPrice?>(
        "2026-12-18" to CalendarPrice(41000.0),
        "2026-12-20" to CalendarPrice(38500.7),
        "2026-12-22" to null,
        "2026-12-19:2026-12-27" to CalendarPrice(90000.0),
        "2026-12-20:2026-12-24" to CalendarPrice(85000.0),
    )

    private val useCase = LoadCalendarPrices(object : CalendarRepository {
        override suspend fun getCalendarMap(query: String): Result<CalendarResponse> {
            this@LoadCalendarPricesTest.query = query
            return Result.Success(CalendarResponse("done", prices))
        }
    })

    private fun travel(arrival: TravelData.DateInfo?) = TravelData(
        "ALA", "NQZ", TravelData.DateInfo("20", "12", "2026"), arrival,
        TravelData.CabinClass.ECONOMY, 1, 0, 0, 0
    )

    @Test
    fun oneWayCalendarShowsThreeDaysEitherSideOfTheDeparture() {
        val result = runBlocking { useCase.run(travel(null)) }

        assertEquals("ALA-NQZ202612201000E", query)
        assertEquals(
            Either.Right(
                listOf(
                    MinPriceData.OneWayMinPrice("2026-12-17", 0),
                    MinPriceData.OneWayMinPrice("2026-12-18", 41000),
                    MinPriceData.OneWayMinPrice("2026-12-19", 0),
                    MinPriceData.OneWayMinPrice("2026-12-20", 38500),
                    MinPriceData.OneWayMinPrice("2026-12-21", 0),
                    MinPriceData.OneWayMinPrice("2026-12-22", 0),
                    MinPriceData.OneWayMinPrice("2026-12-23", 0),
                )
            ),
            result
        )
    }

    @Test
    fun roundTripCalendarPairsEachDepartureWithSevenReturnDates() {
        val result = runBlocking { useCase.run(travel(TravelData.DateInfo("24", "12", "2026"))) }

        @Suppress("UNCHECKED_CAST")
        val rows = (result as Either.Right<List<MinPriceData.RoundTripMinPrice>>).right
        assertEquals((17..23).map { "2026-12-$it" }, rows.map { it.date })
        rows.forEach { assertEquals((21..27).map { day -> "2026-12-$day" }, it.returnDatePrices.keys.sorted()) }
        assertEquals(85000, rows.first { it.date == "2026-12-20" }.returnDatePrices["2026-12-24"])
        assertEquals(90000, rows.first { it.date == "2026-12-19" }.returnDatePrices["2026-12-27"])
        assertEquals(0, rows.first { it.date == "2026-12-20" }.returnDatePrices["2026-12-27"])
    }
}
