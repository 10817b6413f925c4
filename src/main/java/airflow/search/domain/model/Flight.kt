/*
 * Models a searched flight as an ordered list of segments and derives itinerary facts from that
 * list. Origin and destination come from the first and last segment. Connection checks compare the
 * segment at an index with the next one, and their results become disclaimers. Durations are built
 * either from a count of seconds or from the millisecond gap between a segment's zoned departure
 * and arrival strings.
 */
package airflow.search.domain.model

import airflow.cities.domain.model.City
import extension.compareDatesInMillis
import extension.parseToDate

data class Flight(
    val airlineInfo: AirlineInfo,
    val duration: Duration,
    val segments: List<Segment>,
    val isRefundable: Boolean,
    val segmentAirlineCodeList: List<String>,
    var cityMismatch: CityMismatch? = null
) {

    data class AirlineInfo(
        val airlineCode: String,
        val airlineName: String
    )

    data class Duration(
        val days: Int,
        val hours: Int,
        val minutes: Int,
    ) {
        companion object {
            /**
             * Treats the input as seconds, so 90061 gives 1 day, 1 hour and 1 minute.
             */
            fun parseFlightDuration(duration: Int): Duration =
                Duration(
                    days = duration / (60 * 60 * 24),
                    hours = (duration / (60 * 60)) % 24,
                    minutes = (duration / 60) % 60,
                )

            /**
             * Days are always zero and hours wrap at 24, so a 26-hour gap reads as 2 hours;
             * 9,000,000 ms gives 2 hours 30 minutes.
             */
            fun configureDurationBetweenTwoDates(totalMillis: Double): Duration =
                Duration(
                    days = 0,
                    hours = ((totalMillis / (60 * 60 * 1000)) % 24).toInt(),
                    minutes = ((totalMillis / (1000 * 60)) % 60).toInt(),
                )
        }
    }

    data class Segment(
        val departureLocation: Location,
        val departureTimeInfo: TimeInfo,
        val arrivalLocation: Location,
        val arrivalTimeInfo: TimeInfo,
        val airline: AirlineInfo,
        val flightNumber: String?,
        val stops: List<StopLocationInfo>,
        val luggage: Offer.Baggage?,
        val handLuggage: Offer.HandLuggage?,
        val aircraft: String?,
        var connectionWarnings: List<ConnectionDisclaimer>
    ) {
        data class Location(
            val airportCode: String,
            val cityName: String,
            val airportName: String,
            val terminal: String?
        )

        data class TimeInfo(
            val backendDateTime: String,
            val dateStr: String, // 13 Nov 2021
            val timeStr: String, // 13:10
            val timeZone: String
        ) {
            val timeInfoWithTimeZone
                get() = "$dateStr $timeStr $timeZone"

            /**
             * Takes the text before the first colon, so "13:10" gives 13; a non-numeric prefix
             * makes toInt throw.
             */
            val hourFromTime
                get() =
                timeStr.split(":").first().toInt()

            override fun toString(): String {
                return "$dateStr $timeStr"
            }
        }

        data class StopLocationInfo(
            val airport: String,
            val arrivalAt: String,
            val departureAt: String
        )

        /**
         * Both times are formatted with their zone and parsed with the same pattern, so the gap
         * accounts for differing time zones before it is reduced to hours and minutes.
         */
        val flightDuration
            get() = Duration.configureDurationBetweenTwoDates(
                (arrivalTimeInfo.timeInfoWithTimeZone.compareDatesInMillis(
                    departureTimeInfo.timeInfoWithTimeZone.parseToDate("d MMM yyyy HH:mm z"),
                    "d MMM yyyy HH:mm z"
                )).milliseconds
            )
    }

    data class CityMismatch(
        val flightIndex: Int,
        val desiredCity: City,
        val alternateCity: City,
        val alternateCityDistance: Int
    )

    /**
     * These getters call last() or first(), which throw on an empty segment list.
     */
    val destinationArrivalLocation
        get() = segments.last().arrivalLocation

    val destinationArrivalTimeInfo
        get() = segments.last().arrivalTimeInfo

    val originDepartureLocation
        get() = segments.first().departureLocation

    val originDepartureTimeInfo
        get() = segments.first().departureTimeInfo

    /**
     * The last segment has no following connection, so it returns false; two null terminals count
     * as equal.
     */
    fun isDifferentTerminal(index: Int): Boolean =
        if (index + 1 <= segments.lastIndex) segments[index].arrivalLocation.terminal != segments[index + 1].departureLocation.terminal
        else false

    fun isDifferentAirports(index: Int): Boolean =
        if (index + 1 <= segments.lastIndex) segments[index].arrivalLocation.airportCode != segments[index + 1].departureLocation.airportCode
        else false

    /**
     * Only calendar dates are compared, not times: an arrival on 13 Nov followed by a departure on
     * 14 Nov gives true.
     */
    fun isNextDayDeparture(index: Int): Boolean =
        if (index + 1 <= segments.lastIndex) segments[index].arrivalTimeInfo.dateStr.parseToDate("d MMM yyyy") <
            segments[index + 1].departureTimeInfo.dateStr.parseToDate("d MMM yyyy")
        else false

    val totalTransferCount: Int
        get() {
            // One segment gives 0 transfers; an empty list would give -1.
            return segments.size - 1
        }

    fun configureConnectionDisclaimers(index: Int) = arrayListOf<ConnectionDisclaimer>().apply {
        // when adds only the first match, so a change of airport suppresses the terminal
        // disclaimer, while next-day departure is checked separately, giving at most two entries.
        when {
            isDifferentAirports(index) -> add(ConnectionDisclaimer.DifferentAirports)
            isDifferentTerminal(index) -> add(ConnectionDisclaimer.DifferentTerminals)
        }
        if (isNextDayDeparture(index)) add(ConnectionDisclaimer.NextDayDeparture)
    }

}
