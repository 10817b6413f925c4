/*
 * Converts counts of seconds into whole minutes, hours and days through TimeUnit, splits a
 * duration into clock-style parts, and formats a moment offset from now as text.
 */
package valnevik.com.kmm_payment.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun getSecondsToMinutes(seconds: Long): Long = TimeUnit.SECONDS.toMinutes(seconds)

fun getSecondsToHours(seconds: Long): Long = TimeUnit.SECONDS.toHours(seconds)

fun getSecondsToDays(seconds: Long): Long = TimeUnit.SECONDS.toDays(seconds)

/**
 * Days are not wrapped, hours wrap at 24 and minutes at 60, so 90061 seconds gives (1, 1, 1).
 */
fun Long.getTripleDaysHoursMinutes(): Triple<Int, Int, Int> = Triple(
    getSecondsToDays(this).toInt(),
    (getSecondsToHours(this) % 24).toInt(),
    (getSecondsToMinutes(this) % 60).toInt()
)

/**
 * Whole days are dropped by the hour wrap, so 90061 seconds gives (1, 1, 1).
 */
fun Long.getTripleHoursMinutesSeconds(): Triple<Long, Long, Long> = Triple(
    getSecondsToHours(this) % 24,
    getSecondsToMinutes(this) % 60,
    this % 60
)

fun Long.toDateString(format: String): String {
    val dateFormat = SimpleDateFormat(format, Locale.getDefault())
    // The receiver is a signed offset in seconds from now, scaled to milliseconds.
    val date = Date(Date().time + this * 1000L)
    return dateFormat.format(date)
}
