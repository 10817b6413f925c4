/*
 * Parses date strings into Date with a given pattern, and rewrites a segment's "d MMM yyyy" date
 * as "yyyy-MM-dd".
 */
package valnevik.com.airflow.extensions

import airflow.search.domain.model.Flight
import com.soywiz.klock.jvm.toDate
import com.galnemex.extensionkit.toString
import extension.parseToDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.toDate(format: String, locale: Locale = Locale.getDefault()): Date {
    val simpleDateFormat = SimpleDateFormat(format, locale)
    // Throws ParseException when the text does not match the format.
    return simpleDateFormat.parse(this)
}

fun Flight.Segment.TimeInfo.toDate(): String {
    val parsedDate = dateStr.parseToDate("d MMM yyyy")
    return parsedDate.toDate().toString("yyyy-MM-dd")
}
