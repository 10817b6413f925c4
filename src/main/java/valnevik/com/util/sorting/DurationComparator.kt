/*
 * Orders flights by total duration parsed from flightDuration strings.
 */
package valnevik.com.util.sorting

import valnevik.com.avia.model.flight.FlightDataItem

class DurationComparator(sortType: Int) : AbstractComparator(sortType) {
    override fun compare(flightDataItem: FlightDataItem, other: FlightDataItem): Int {
        // The last two characters are minutes and the rest hours: "215" gives 15 + 60 * 2 = 135
        // minutes; non-digit text makes toInt throw NumberFormatException.
        val duration1 =
            flightDataItem.flightDuration.substring(flightDataItem.flightDuration.length - 2)
                .toInt() + 60 * flightDataItem.flightDuration.substring(
                0,
                flightDataItem.flightDuration.length - 2
            )
                .toInt()
        val duration2 =
            other.flightDuration.substring(other.flightDuration.length - 2).toInt() + 60 * other.flightDuration.substring(
                0,
                other.flightDuration.length - 2
            ).toInt()
        // Descending just swaps the operands.
        return if (!isAscending()) duration2 - duration1 else duration1 - duration2
    }
}
