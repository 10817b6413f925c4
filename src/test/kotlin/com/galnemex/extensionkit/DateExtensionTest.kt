/*
 * Checks the Date extensions used by the search forms and calendars: parsing and formatting text
 * with a pattern, adding days, reading calendar fields, comparing by day alone and counting whole
 * days between dates. The last test switches the JVM's default time zone to one with a spring
 * clock change and restores it in finally, so the other tests keep their usual zone.
 */
package com.galnemex.extensionkit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.TimeZone

/** The date rules of the search forms and the low-price calendars. */
class DateExtensionTest {

    @Test
    fun datesTravelBetweenTextAndDate() {
        // 2024 is a leap year, so one day after 28 February is 29 February and two days reach 1
        // March.
        val date = "2024-02-28".toDate("yyyy-MM-dd")
        assertEquals("28-02-2024", date.toString("dd-MM-yyyy"))
        assertEquals("2024-02-29", date.addDay(1).toString("yyyy-MM-dd"))
        assertEquals("2024-03-01", date.addDay(2).toString(format = "yyyy-MM-dd"))
        assertEquals("2024-02-27", date.addDay(-1).toString("yyyy-MM-dd"))
    }

    @Test
    fun calendarFieldsOfADate() {
        val date = "2024-01-31".toDate("yyyy-MM-dd")
        assertEquals(31, date.dayOfMonth)
        // The dayOfMonth property and getDayOfMonth() give the same value.
        assertEquals(31, date.getDayOfMonth())
        // Months count from zero, as the calendars that add one expect.
        assertEquals(0, date.getMonthOfYear())
        assertEquals(2024, date.getYearOfDate())
    }

    @Test
    fun sameDayWhateverTheTime() {
        val morning = "2024-05-09 06:00".toDate("yyyy-MM-dd HH:mm")
        // Only day, month and year count: 06:00 and 23:59 match, but midnight of the next day and
        // the same date a year earlier do not.
        assertTrue(morning.equalDDMMYYYY("2024-05-09 23:59".toDate("yyyy-MM-dd HH:mm")))
        assertFalse(morning.equalDDMMYYYY("2024-05-10 00:00".toDate("yyyy-MM-dd HH:mm")))
        assertFalse(morning.equalDDMMYYYY("2023-05-09 06:00".toDate("yyyy-MM-dd HH:mm")))
    }

    @Test
    fun tripLengthInDays() {
        val departure = "2024-03-10".toDate("yyyy-MM-dd")
        // The result is signed: the later date minus the earlier is positive, and reversed it is
        // negative.
        assertEquals(4L, departure.differenceInDays("2024-03-14".toDate("yyyy-MM-dd")))
        assertEquals(-4L, "2024-03-14".toDate("yyyy-MM-dd").differenceInDays(departure))
        assertEquals(0L, departure.differenceInDays(departure))
    }

    @Test
    fun tripLengthOverAClockChangeStaysWhole() {
        // The default zone is global to the JVM, hence the save and the restore in finally.
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
            // 31 March 2024 has 23 hours there.
            val departure = "2024-03-29".toDate("yyyy-MM-dd")
            val arrival = "2024-04-02".toDate("yyyy-MM-dd")
            // The span is 95 hours because of the 23-hour day, yet the result is still 4 days, and
            // adding 4 days lands on the calendar date.
            assertEquals(4L, departure.differenceInDays(arrival))
            assertEquals("2024-04-02", departure.addDay(4).toString("yyyy-MM-dd"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
