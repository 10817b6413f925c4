/*
 * String date helpers: the time between a parsed date and another DateTime, and the zone part of a
 * timestamp.
 */
package extension

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan

fun String.compareDatesInMillis(secondDate: DateTime, format: String): TimeSpan {
    val dateInMillis = parseToDate(format)
    // The result is positive when the string's date is later than secondDate.
    return dateInMillis - secondDate
}

fun String.toTimeZone(): String {
    return platformDateParse().toString("z")
}
