/*
 * Klock helpers that parse a timestamp with a zone suffix and then format it for display or
 * convert it to a UTC DateTime.
 */
package extension

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.parse

fun String.platformDateParse(): DateTimeTz {
    val dateFormat = DateFormat("yyyy-MM-ddTHH:mm:ssz")
    return dateFormat.parse(this)
}

fun String.toTime(): String {
    // Keeps the offset parsed from the string, so the hour shown is the one written in the input.
    return platformDateParse().toString("HH:mm")
}

fun String.toDateTime(): String {
    // Going through utc and then local shows the time in the device's zone, not in the string's
    // offset.
    val localTime = platformDateParse().utc.local
    return localTime.toString("dd.MM.yyyy HH:mm:ss")
}

fun String.toDate(): String {
    return platformDateParse().toString("d MMM yyyy")
}

fun String.parseToDate(format: String = "yyyy-MM-ddTHH:mm:ssz"): DateTime {
    val dateFormat = DateFormat(format)
    return dateFormat.parse(this).utc
}
