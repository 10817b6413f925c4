/*
 * Checks that ticketFlightMapper turns an exchange-status flight into a TicketFlight. The route
 * label is built from the origin and destination cities, and durations given in seconds are split
 * into days, hours and minutes. Each segment's cities, terminal, baggage and flight number are
 * carried over.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.model

import exchange.domain.model.ExchangeStatus.Action.Flight
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The offered flight that the ticket details sheet shows is mapped from the
 * exchange status, its durations split from seconds into days, hours and minutes.
 */
class TicketFlightMapperTest {

    private val almaty = Flight.Segment.City("ALA", "Международный аэропорт Алматы", "Алматы", "20.12.2026 08:30:00", "08:30", "20 декабря", "1")
    private val astana = Flight.Segment.City("NQZ", "Нурсултан Назарбаев", "Астана", "20.12.2026 11:00:00", "11:00", "20 декабря", null)

    private val segment = Flight.Segment(
        destination = astana, origin = almaty, cabinClass = "economy", stopsCount = 0, stopLocations = null,
        airline = "KC", airlineName = "Air Astana", baggage = Flight.Segment.Baggage("kg", 23, "23 кг"),
        handLuggage = Flight.Segment.Baggage("kg", 7, "7 кг"), equipmentCode = "321", equipmentName = "A321",
        connection = null, flightNumber = "KC851", marketingAirline = "KC", additionalDays = 0, duration = 9_000.0
    )

    @Test
    fun offeredFlightKeepsRouteDurationsAndSegmentDetails() {
        // The asserts read the arguments this way: 2 is the index, 93 900 s is the total duration,
        // then the single segment, then Almaty and Astana; the trailing true comes back as
        // reversedIcon.
        val flight = ticketFlightMapper(Flight(2, 93_900.0, listOf(segment), almaty, astana, 0, true))

        assertEquals(2, flight.index)
        // The two city names are joined by an em dash (U+2014) with a space on each side.
        assertEquals("Алматы \u2014 Астана", flight.flightRoute)
        // 93 900 s is one day (86 400 s) with 7 500 s left over: 7 200 s is two hours and the last
        // 300 s is five minutes, so Duration(1, 2, 5).
        assertEquals(TicketFlight.Duration(1, 2, 5), flight.duration)
        assertEquals(true, flight.reversedIcon)

        val mapped = flight.segments.single()
        // The segment's 9 000 s is 2 × 3 600 plus 1 800, so Duration(0, 2, 30).
        assertEquals(TicketFlight.Duration(0, 2, 30), mapped.duration)
        assertEquals("ALA", mapped.origin.cityCode)
        assertEquals("20.12.2026 08:30:00", mapped.origin.date)
        // Astana was built with a null last argument, and that null comes back as the
        // destination's terminal.
        assertEquals(null, mapped.destination.terminal)
        assertEquals("23 кг", mapped.luggage.valueString)
        assertEquals(7, mapped.handLuggage.value)
        assertEquals("KC851", mapped.flightNumber)
    }
}
