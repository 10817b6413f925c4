/*
 * Decodes one inline JSON answer with defaultJson into ExchangeDataResponse, maps it once through
 * exchangeDataResponseMapper, and asserts on the resulting ExchangeData. The first test covers the
 * exchange form's flights, passengers, times of day and reasons. The second covers a booking
 * flight whose arrival time is null. The mapped data is built in a field initializer, so any
 * decoding or mapping failure shows up as an error when the test class is created.
 */
package exchange.domain.mapper

import exchange.data.model.ExchangeDataResponse
import exchange.domain.model.ExchangeData
import extension.defaultJson
import org.junit.Assert.assertEquals
import org.junit.Test

class ExchangeDataResponseMapperTest {

    /**
     * The keys are snake_case, as in the back end's answer. The booking's second flight endpoint
     * carries "at": null on purpose.
     */
    private val data = exchangeDataResponseMapper(
        defaultJson.decodeFromString(
            ExchangeDataResponse.serializer(),
            """
            {"reasons": [{"key": "voluntary", "title": "По собственному желанию"}],
             "times_of_day": [{"key": "morning", "title": "Утро", "start": "06:00", "end": "11:59"}],
             "passengers": [{"idx": 0, "full_name": "PETROV IVAN", "disabled": false, "processed_flights": [1]}],
             "flights": [{"idx": 0, "dep_at": "2026-12-20T08:30:00", "dep_code": "ALA", "dep_city": "Алматы",
                          "arr_at": "2026-12-20T11:00:00", "arr_code": "NQZ", "arr_city": "Астана",
                          "processed_passengers": [], "disabled": true, "caption": "Рейс уже обменян"}],
             "booking": {"id": "B1", "provider_reference": "ABC123", "cabin_class": "economy", "airline": "KC",
                         "passengers_count": 1, "passengers": ["PETROV IVAN"], "labels": [], "receipt_url": null,
                         "flights": [{"dep": {"airport": "ALA", "at": "2026-12-20T08:30:00", "city": "Алматы"},
                                      "arr": {"airport": "NQZ", "at": null, "city": "Астана"},
                                      "additional_days": 0, "reversed_icon": false}],
                         "passengers_detailed": [{"full_name": "PETROV IVAN", "citizenship": {"code": "KZ", "code_alpha_3": "KAZ"}}]}}
            """
        )
    )

    @Test
    fun exchangeFormGetsFlightsPassengersAndTimesOfDay() {
        // The ISO time "2026-12-20T08:30:00" must come out as "20.12.2026 08:30:00". The empty
        // processed_passengers array stays an empty list, and disabled and caption are kept.
        assertEquals(
            ExchangeData.Flight(
                0, "20.12.2026 08:30:00", "ALA", "Алматы", "20.12.2026 11:00:00", "NQZ", "Астана",
                listOf(), true, "Рейс уже обменян"
            ),
            data.flights.single()
        )
        // processed_flights [1] is carried over as listOf(1).
        assertEquals(ExchangeData.Passenger(0, "PETROV IVAN", false, null, listOf(1)), data.passengers.single())
        // "06:00" and "11:59" are parsed into hour and minute pairs: Time(6, 0) and Time(11, 59).
        assertEquals(
            ExchangeData.TimeOfDay("morning", "Утро", ExchangeData.TimeOfDay.Time(6, 0), ExchangeData.TimeOfDay.Time(11, 59)),
            data.timesOfDays.single()
        )
        assertEquals(listOf(ExchangeData.Reason("voluntary", "По собственному желанию")), data.reasons)
    }

    @Test
    fun bookingFlightWithoutArrivalTimeHidesTheTimes() {
        val flight = data.booking.flights.single()

        // Because the arrival's "at" is null, the times are marked not visible. The departure
        // still gets both its full date and its "08:30" time.
        assertEquals(false, flight.isArrDepTimeVisible)
        assertEquals("20.12.2026 08:30:00", flight.origin.atDate)
        assertEquals("08:30", flight.origin.time)
        // The null arrival time stays null instead of being formatted.
        assertEquals(null, flight.destination.atDate)
        assertEquals(1, data.booking.passengersCount)
        assertEquals(listOf("PETROV IVAN"), data.booking.passengers)
    }
}
