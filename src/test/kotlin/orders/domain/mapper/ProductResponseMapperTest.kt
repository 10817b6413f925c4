/*
 * Decodes the shared product.json test resource with defaultJson and maps it once through
 * productResponseMapper. Each test then checks one part of the resulting Product: the order
 * fields, the flight times and durations, and each passenger's ancillaries. Both the response and
 * the product are built in field initializers, so a missing resource or a decoding failure fails
 * the test class at creation.
 */
package orders.domain.mapper

import extension.defaultJson
import orders.data.model.ProductResponse
import orders.domain.model.LabelType
import orders.domain.model.OrderListItem
import orders.domain.model.OrderStatusType
import orders.domain.model.PassengerAncillaryType
import orders.domain.model.Product
import orders.domain.model.Ticket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProductResponseMapperTest {

    /**
     * getResource looks the file up from the classpath root, and the !! turns a missing file into
     * an immediate failure.
     */
    private val response = defaultJson.decodeFromString(
        ProductResponse.serializer(),
        javaClass.getResource("/core-domain/product.json")!!.readText()
    )

    private val product = productResponseMapper(response)

    @Test
    fun orderProductIsReadFromItsResponse() {
        assertEquals("P1", product.id)
        assertEquals(OrderStatusType.PROCESS_OK, product.status)
        assertEquals("ABC123", product.providerReference)
        // The label pairs the BOOKED type with its display text.
        assertEquals(OrderListItem.Label(LabelType.BOOKED, "Оформлен"), product.label)
        assertEquals(true, product.refundable)
        assertEquals(listOf(Ticket("IVAN PETROV", listOf("4651234567890"))), product.tickets)
        val fareRules = product.fareRules!!.single()
        assertEquals("ALA - NQZ", fareRules.route)
        // The mini rules arrive joined by a newline into a single string.
        assertEquals("Багаж 23 кг\nОбмен платный", fareRules.miniRules)
        assertNull(product.receiptDownloadUrl)
        assertEquals(false, product.wenrix)
    }

    @Test
    fun flightTimesAndDurationsAreReadyToShow() {
        val flight = product.flights.single()
        val (first, second) = flight.segments

        // The first field is the total in seconds and the last two are its hours and minutes: 9000
        // s is 2 h 30 min.
        assertEquals(Product.Duration(9000, 0, 2, 30), flight.travelDuration)
        // The journey has two segments and is counted as one transfer.
        assertEquals(1, flight.totalTransferCount)
        // Only the first segment carries a connection, here 1800 s (30 min); the last segment has
        // none.
        assertEquals(Product.Duration(1800, 0, 0, 30), first.connection)
        assertNull(second.connection)
        assertEquals("20.12.2026 08:30:00", flight.origin.atDate)
        assertEquals("08:30", flight.origin.time)
        assertEquals("ALA", flight.origin.cityName)
        assertEquals("11:00", flight.destination.time)
        assertEquals(Product.Flight.Segment.Baggage("kg", 23, "23 kg"), first.baggage)
        // A segment without equipment yields an empty name, not null, whereas stop locations stay
        // null.
        assertEquals("", first.equipmentName)
        assertEquals("Airbus A321", second.equipmentName)
        assertNull(first.stopLocations)
        // The second segment has one stop of 2700 s, which is 45 min.
        assertEquals(
            listOf(Product.Flight.Segment.StopLocation("PWQ", "PWQ", Product.Duration(2700, 0, 0, 45))),
            second.stopLocations
        )
    }

    @Test
    fun passengerAncillaryIsListedOncePerSegment() {
        val passenger = product.passengers.single()

        assertEquals("N1234567", passenger.documentNumber)
        assertEquals("900101000008", passenger.passengersIin)
        assertEquals("KZ", passenger.citizenship)
        // One baggage entry per segment, ALA to KGF and then KGF to NQZ, so the same 23 kg
        // allowance appears twice, with each segment's endpoints.
        assertEquals(
            listOf(
                Product.Passenger.Ancillary(PassengerAncillaryType.BAGGAGE, "kg", 23, "ALA", "KGF"),
                Product.Passenger.Ancillary(PassengerAncillaryType.BAGGAGE, "kg", 23, "KGF", "NQZ"),
            ),
            passenger.ancillaries
        )
    }
}
