/*
 * Converts a FilteringResult into FilterTag values: one tag per set flag, an airline tag when any
 * airline is chosen, up to four time-window tags and a price tag.
 */
package valnevik.com.airflow.filters.extension

import airflow.search.domain.model.FilterTag
import valnevik.com.airflow.filters.presentation.model.FilteringResult
import kotlin.ranges.IntRange

fun FilteringResult.toFilterTags(): List<FilterTag> {
    val tags = mutableListOf<FilterTag>()
    if (isDirectFlight) tags.add(FilterTag.DirectFlight())
    if (isOnlyBaggage) tags.add(FilterTag.HasLuggage())
    if (isRefundable) tags.add(FilterTag.Refundable())
    if (airlines.isNotEmpty()) tags.add(FilterTag.Airline(airlines))
    // Each entry is "start:end"; its index selects the time filter, and "0:24" adds no tag
    timeList.forEachIndexed { index, timeEntry ->
        val timeEnd = timeEntry.split(":").last().toInt()
        val timeStart = timeEntry.split(":").first().toInt()
        // until leaves out the end, so "6:12" gives 6..11; a part that is not an integer makes
        // toInt throw.
        val range = timeStart until timeEnd
        // Indices above 3 match no branch and add nothing.
        when {
            index == 0 && timeEntry != "0:24" -> tags.add(FilterTag.DepartureOriginTime(range))
            index == 1 && timeEntry != "0:24" -> tags.add(FilterTag.DepartureDestinationTime(range))
            index == 2 && timeEntry != "0:24" -> tags.add(FilterTag.ArrivalOriginTime(range))
            index == 3 && timeEntry != "0:24" -> tags.add(FilterTag.ArrivalDestinationTime(range))
        }
    }
    // The pair becomes an inclusive IntRange, so both ends count; a null priceRange adds no tag.
    priceRange?.let {
        tags.add(FilterTag.OfferPrice(IntRange(it.first, it.second)))
    }
    return tags
}
