/*
 * Splits a seconds count into whole days, leftover hours and leftover minutes, dropping remaining
 * seconds.
 */
package utils.date

private const val SECONDS_PER_DAY = 86400L
private const val SECONDS_PER_HOUR = 3600L
private const val SECONDS_PER_MINUTE = 60L
private const val HOURS_PER_DAY = 24L
private const val MINUTES_PER_HOUR = 60L

fun Long.getSecondsToDays() = this / SECONDS_PER_DAY

fun Long.getSecondsToHours() = this / SECONDS_PER_HOUR

fun Long.getSecondsToMinutes() = this / SECONDS_PER_MINUTE

/**
 * For example 90061 seconds gives days 1, hours 25 % 24 = 1, minutes 1501 % 60 = 1.
 */
fun Long.configureDuration(): Triple<Int, Int, Int> = Triple(
        getSecondsToDays().toInt(),
        (getSecondsToHours() % HOURS_PER_DAY).toInt(),
        (getSecondsToMinutes() % MINUTES_PER_HOUR).toInt(),
)
