package utils.date

import org.junit.Assert.assertEquals
import org.junit.Test

/** Flight and layover durations, given in seconds, as days, hours and minutes. */
class DateTimeUtilsTest {

    @Test
    fun durationsDropTheLeftoverSeconds() {
        assertEquals(Triple(1, 2, 3), 93784L.configureDuration())
        assertEquals(Triple(0, 23, 59), (23 * 3600L + 59 * 60 + 59).configureDuration())
    }
}
