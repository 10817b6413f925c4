/*
 * Turns a sort key string into one of three flight comparators. getComparatorBySortParams splits
 * the key into comparator type, flight time type and sort direction, then getComparator builds the
 * matching comparator with the back-flight flag taken from AviaSortParams.
 */
package valnevik.com.util.sorting

import android.annotation.SuppressLint
import valnevik.com.avia.model.search.AviaSortParams

object ComparatorFactory {
    // comparator types: 0 - price, 1 - duration, 2 - flight time
    @SuppressLint("SwitchIntDef")
    fun getComparator(
        comparatorType: Int,
        flightTimeType: Int,
        sortType: Int,
        isBackFlight: Boolean
    ): AbstractComparator {
        // Unknown types throw IllegalArgumentException rather than falling back to a default
        // order.
        return when (comparatorType) {
            0 -> PriceComparator(sortType)
            1 -> DurationComparator(sortType)
            2 -> FlightTimeComparator(sortType, flightTimeType, isBackFlight)
            else -> throw IllegalArgumentException("Invalid comparator type: $comparatorType")
        }
    }

    @SuppressLint("WrongConstant")
    fun getComparatorBySortParams(sortParams: AviaSortParams): AbstractComparator {
        // getComparatorType and getSortType accept the same twelve keys and throw on any other;
        // the flight time type comes back as -1 for price and duration keys, whose comparators do
        // not take it.
        return getComparator(
            getComparatorType(sortParams.selectedSort),
            getFlightTimeType(sortParams.selectedSort),
            getSortType(sortParams.selectedSort),
            sortParams.isBack
        )
    }

    /**
     * Example: "expensive" gives type 0 here and sort type 1, so a descending PriceComparator.
     */
    fun getComparatorType(selectedSort: String): Int {
        return when (selectedSort) {
            "cheapest", "expensive" -> 0
            "fastest", "longest" -> 1
            "departure_earliest", "departure_latest", "departure_back_earliest", "departure_back_latest", "arrival_earliest", "arrival_latest", "arrival_back_earliest", "arrival_back_latest" -> 2
            else -> throw IllegalArgumentException("Invalid selected sort: $selectedSort")
        }
    }

    // flight time types: 0 - arrival time, 1 - departure time
    fun getFlightTimeType(selectedSort: String): Int {
        // The earliest and latest keys of each time map to its type. Every other key gives -1
        // without throwing.
        return when (selectedSort) {
            "departure_earliest", "departure_latest" -> 1
            "departure_back_earliest", "departure_back_latest" -> 1
            "arrival_earliest", "arrival_latest" -> 0
            "arrival_back_earliest", "arrival_back_latest" -> 0
            else -> -1
        }
    }

    // sort types: 0 - ascending, 1 - descending
    fun getSortType(selectedSort: String): Int {
        // Keys with and without "_back" get the same values in all three lookups, so which leg is
        // used comes only from AviaSortParams.isBack.
        return when (selectedSort) {
            "cheapest", "fastest", "departure_earliest", "departure_back_earliest", "arrival_earliest", "arrival_back_earliest" -> 0
            "expensive", "longest", "departure_latest", "departure_back_latest", "arrival_latest", "arrival_back_latest" -> 1
            else -> throw IllegalArgumentException("Invalid selected sort: $selectedSort")
        }
    }
}
