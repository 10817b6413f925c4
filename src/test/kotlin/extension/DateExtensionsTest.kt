package extension

import com.soywiz.klock.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The back-end's zoned date-times as the flight screens show them. */
class DateExtensionsTest {

    @Test
    fun zonedDateTimesKeepTheirOwnOffset() {
        val departure = "2024-03-05T23:30:00+06:00"
        assertEquals("23:30", departure.toTime())
        assertEquals("5 Mar 2024", departure.toDate())
    }

    @Test
    fun datesAreComparedInUtc() {
        val limit = "2024-03-05".parseToDate("yyyy-MM-dd")
        assertEquals(DateTime(2024, 3, 5), limit)
        // 01:00 at +06:00 is still the day before in UTC.
        val span = "2024-03-05T01:00:00+06:00".compareDatesInMillis(limit, "yyyy-MM-ddTHH:mm:ssz")
        assertEquals(-5.0, span.hours, 0.0)
    }
}
