/*
 * Extension helpers for normalizing phone numbers, converting between citizenship names and codes,
 * and turning flight times and durations into minutes or readable text. Constants.countries is
 * read as name-to-code pairs: the code lookup matches keys and the name lookup matches values.
 * SortUtils orders offers using the minute conversions defined here.
 */
package valnevik.com.airflow.utils

import airflow.details.main.domain.model.field.passenger.Passenger
import airflow.search.domain.model.Flight

import android.content.Context

import com.valnevik.R

/**
 * Removes prefixLength as decimal text, not as a count of characters. For example, "+7 (701)
 * 123-45-67" with 7 becomes "77011234567" and then "7011234567".
 */
fun String.extractPhoneNumber(prefixLength: Int) =
    phoneGoodFormat().removePrefix(prefix = prefixLength.toString())

/**
 * Scans the pairs linearly, and an unknown name falls back to "KZ".
 */
fun String.getCitizenshipCode(): String {
    for ((key, value) in Constants.countries) {
        if (key == this) {
            return value
        }
    }
    return "KZ"
}

fun Passenger.getCitizenshipName(): String {
    // Writes "KZ" into an existing citizenship whose value is missing. If citizenship itself is
    // null, nothing is written, but the default name is still returned.
    if (this.citizenship?.value == null) {
        this.citizenship?.value = "KZ"
        return "Казахстан"
    }
    for ((key, value) in Constants.countries) {
        if (this.citizenship?.value != null && value == this.citizenship?.value) {
            return key
        }
    }
    return "Казахстан"
}

fun Flight.Segment.TimeInfo.getMinutesFromMidnight(): Int {
    // Parses "HH:MM", so "14:35" gives 14*60+35 = 875. Non-numeric parts throw
    // NumberFormatException.
    return this.timeStr.split(":").first().toInt()
        .times(60)
        .plus(other = this.timeStr.split(":").last().toInt())
}

fun String.phoneGoodFormat(): String {
    return replace("(", "")
        .replace(")", "")
        .replace("-", "")
        .replace(" ", "")
        .replace("+", "")
}

fun Flight.Duration.toMinutes(): Int {
    // One day is 1440 minutes, so 1d 2h 5m gives 1565.
    return this.days.times(1440) + this.hours.times(60) + this.minutes
}

fun Flight.Duration.toString(context: Context): String {
    val sb = StringBuilder()
    // Days and hours are skipped when zero, but minutes are always added, each after a leading
    // space.
    if (days > 0)
        sb.append(context.getString(R.string.days, days))
    if (hours > 0)
        sb.append(" " + context.getString(R.string.hours, hours))
    sb.append(" " + context.getString(R.string.minutes, minutes))
    return sb.toString()
}
