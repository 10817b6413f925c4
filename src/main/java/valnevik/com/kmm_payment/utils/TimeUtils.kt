package valnevik.com.kmm_payment.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun getSecondsToMinutes(seconds: Long): Long = TimeUnit.SECONDS.toMinutes(seconds)

fun getSecondsToHours(seconds: Long): Long = TimeUnit.SECONDS.toHours(seconds)

fun getSecondsToDays(seconds: Long): Long = TimeUnit.SECONDS.toDays(seconds)

fun getTripleDaysHoursMinutes(seconds: Long): Triple<Int, Int, Int> = Triple(
    getSecondsToDays(seconds).toInt(),
    (getSecondsToHours(seconds) % 24).toInt(),
    (getSecondsToMinutes(seconds) % 60).toInt()
)

fun getTripleHoursMinutesSeconds(seconds: Long): Triple<Long, Long, Long> = Triple(
    getSecondsToHours(seconds) % 24,
    getSecondsToMinutes(seconds) % 60,
    seconds % 60
)

fun toDateString(seconds: Long, outputFormat: String): String {
    val dateFormat = SimpleDateFormat(outputFormat, Locale.getDefault())
    val date = Date(Date().time + seconds * 1000L)
    return dateFormat.format(date)
}
