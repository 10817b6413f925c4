package valnevik.com.util

import java.util.concurrent.TimeUnit

object TimeUtils {

    /**
     * Must stay ordered from smallest to largest unit, since each value is carried upward in this
     * order.
     */
    private val timeUnits: Array<TimeUnitInfo> = arrayOf(
            TimeUnitInfo(TimeUnit.MILLISECONDS, "мс"),
            TimeUnitInfo(TimeUnit.SECONDS, "сек"),
            TimeUnitInfo(TimeUnit.MINUTES, "мин"),
            TimeUnitInfo(TimeUnit.HOURS, "ч"),
            TimeUnitInfo(TimeUnit.DAYS, "дн"),
    )

    /**
     * Searches the timeUnits array to filter out the units of time presented to the viewers.
     */
    private val filteredTimeUnits: (TimeUnit) -> List<TimeUnitInfo> = { thresholdTimeUnit ->
        val thresholdUnitOrdinal = thresholdTimeUnit.ordinal
        timeUnits.filter { (timeUnit, _) -> timeUnit.ordinal >= thresholdUnitOrdinal }
    }

    /**
     * Lookup map of TimeUnits to their user facing representations
     */
    private val timeUnitLookup = timeUnits.associate { it.unit to it.unitName }

    /**
     * Converts milliseconds to a user readable representation of minutes, hours & days.
     * Milliseconds and seconds are not shown; negative input gives "0" with the millisecond unit name.
     */
    fun formatTime(millisInTotal: Long): String =
        toFormattedString(millisInTotal, TimeUnit.MILLISECONDS)

    /**
     * Converts seconds to a user readable representation of minutes, hours & days.
     * Seconds are not shown; negative input gives "0" with the second unit name.
     */
    fun formatTimeInSecs(secsInTotal: Long): String =
        toFormattedString(secsInTotal, TimeUnit.SECONDS)

    /**
     * Remainder of the value that stays within the given unit.
     */
    private fun mod(value: Long, timeUnit: TimeUnit): Long =
        when (timeUnit) {
            TimeUnit.MILLISECONDS -> value % 1000
            TimeUnit.SECONDS -> value % 60
            TimeUnit.MINUTES -> value % 60
            TimeUnit.HOURS -> value % 24
            TimeUnit.DAYS -> value % 365
            else -> throw IllegalArgumentException("Unknown time unit: $timeUnit")
        }

    /**
     * Converts the value to the next larger unit.
     */
    private fun up(value: Long, timeUnit: TimeUnit): Long =
        when (timeUnit) {
            TimeUnit.MILLISECONDS -> value / 1000
            TimeUnit.SECONDS -> value / 60
            TimeUnit.MINUTES -> value / 60
            TimeUnit.HOURS -> value / 24
            TimeUnit.DAYS -> value / 365
            else -> throw IllegalArgumentException("Unknown time unit: $timeUnit")
        }

    private fun prependTimeAndUnit(timeBuffer: StringBuffer, remainder: Long, unitName: String) {
        // Zero parts are skipped, so formatTime(500) gives an empty string. No space separates a
        // number from its unit name.
        if (remainder < 1) return
        if (timeBuffer.isNotEmpty()) timeBuffer.insert(0, " ")
        timeBuffer.insert(0, unitName)
        timeBuffer.insert(0, remainder)
    }

    private fun toFormattedString(value: Long, startingUnit: TimeUnit): String {
        // The unit name shown is the starting unit, which is never shown for positive input.
        if (value < 0L) return "0 ${timeUnitLookup[startingUnit]}"
        val timeBuffer = StringBuffer()
        var currValue = value
        // 90061000 ms: 0 ms and 1 s are dropped, then 1 minute, 1 hour and 1 day remain, giving
        // "1дн 1ч 1мин".
        filteredTimeUnits(startingUnit).forEach { info ->
            val remainder = mod(currValue, info.unit)
            currValue = up(currValue, info.unit)
            // Milliseconds and seconds are still carried into minutes, just never printed.
            if (info.unit != TimeUnit.MILLISECONDS && info.unit != TimeUnit.SECONDS) {
                prependTimeAndUnit(timeBuffer, remainder, info.unitName)
            }
            // Stops once nothing is left for larger units. Days wrap at 365 and no larger unit
            // follows.
            if (currValue < 1) return timeBuffer.toString()
        }
        return timeBuffer.toString()
    }
}
