/*
 * Orders flight offers by the criterion a SortTag selects, and supplies the tags in the order to
 * show them. Each branch returns a new sorted list and leaves the input unchanged. Time-based
 * orders use time-of-day minutes from an offer's first flight, while FASTEST uses the total
 * duration of all its flights.
 */
package valnevik.com.airflow.sort.util

import airflow.search.domain.model.Offer

import valnevik.com.airflow.sort.model.SortTag
import valnevik.com.airflow.utils.getMinutesFromMidnight
import valnevik.com.airflow.utils.toMinutes

object SortUtils {

    /**
     * getSortTags returns the tags in this order, which matches the enum's declaration order.
     */
    private val sortTags: List<SortTag> = listOf(
        SortTag.CHEAPEST,
        SortTag.FASTEST,
        SortTag.DEPARTURE_EARLIEST,
        SortTag.DEPARTURE_LATEST,
        SortTag.ARRIVAL_EARLIEST,
        SortTag.ARRIVAL_LATEST,
    )

    fun getSortTags(): List<SortTag> {
        return sortTags
    }

    fun sort(sortTag: SortTag, offers: List<Offer>): List<Offer> {
        return when (sortTag) {
            // sortedBy is stable, so offers with equal prices keep their incoming order.
            SortTag.CHEAPEST -> offers.sortedBy { it.price.amount.toInt() }
            // The key is the summed duration of all flights in the offer. For example, legs of
            // 1h30 and 2h give 210 minutes.
            SortTag.FASTEST -> offers.sortedBy { offer -> offer.flights.sumOf { it.duration.toMinutes() } }
            // first() throws NoSuchElementException for an offer with no flights. Only the clock
            // time is compared, so "08:05" becomes 485 whatever the date.
            SortTag.DEPARTURE_EARLIEST -> offers.sortedBy { it.flights.first().originDepartureTimeInfo.getMinutesFromMidnight() }
            SortTag.DEPARTURE_LATEST -> offers.sortedByDescending { it.flights.first().originDepartureTimeInfo.getMinutesFromMidnight() }
            SortTag.ARRIVAL_EARLIEST -> offers.sortedBy { it.flights.first().destinationArrivalTimeInfo.getMinutesFromMidnight() }
            SortTag.ARRIVAL_LATEST -> offers.sortedByDescending { it.flights.first().destinationArrivalTimeInfo.getMinutesFromMidnight() }
        }
    }
}
