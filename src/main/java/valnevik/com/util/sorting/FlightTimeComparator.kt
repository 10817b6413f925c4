/*
 * Orders flights by the latest arrival or the earliest departure found among all their
 * combinations' time entries, where isBack lets only back entries replace the start value. compare
 * picks the method by flightTimeType, and each method scans both flights the same way before
 * comparing the two dates. As a side effect, each scan writes convenientIdForFilter on the flight
 * with the id of the combination that supplied the chosen date.
 */
package valnevik.com.util.sorting

import valnevik.com.avia.model.flight.FlightDataItem

open class FlightTimeComparator constructor(
    sortType: Int,
    var flightTimeType: Int,
    var isBack: Boolean
) : AbstractComparator(sortType) {
    open fun compareArrivalTime(flight1: FlightDataItem, flight2: FlightDataItem): Int {
        //getting last arrival date
        var flight1ArrivalDate = flight1.combinations[0].filterTimeInfos[0].arrivalDate
        // The start value is the first entry of the first combination, whatever its isBack flag;
        // combinations and that entry list must be non-empty or indexing throws.
        for (combination in flight1.combinations) {
            for (filterTime in combination.filterTimeInfos) {
                if (isBack) {
                    // after is strict, so on a tie the earlier entry stays and
                    // convenientIdForFilter is not rewritten; if the start value wins, this call
                    // sets no id at all.
                    if (filterTime.arrivalDate.after(flight1ArrivalDate) && filterTime.isBack) {
                        flight1ArrivalDate = filterTime.arrivalDate
                        flight1.convenientIdForFilter = combination.id
                    }
                } else {
                    // Example: entries arriving 10:00, 14:00 and 12:00 leave 14:00 and that
                    // entry's combination id.
                    if (filterTime.arrivalDate.after(flight1ArrivalDate)) {
                        flight1ArrivalDate = filterTime.arrivalDate
                        flight1.convenientIdForFilter = combination.id
                    }
                }
            }
        }
        var flight2ArrivalDate = flight2.combinations[0].filterTimeInfos[0].arrivalDate
        for (combination in flight2.combinations) {
            for (filterTime in combination.filterTimeInfos) {
                if (isBack) {
                    if (filterTime.arrivalDate.after(flight2ArrivalDate) && filterTime.isBack) {
                        flight2ArrivalDate = filterTime.arrivalDate
                        flight2.convenientIdForFilter = combination.id
                    }
                } else {
                    if (filterTime.arrivalDate.after(flight2ArrivalDate)) {
                        flight2ArrivalDate = filterTime.arrivalDate
                        flight2.convenientIdForFilter = combination.id
                    }
                }
            }
        }
        // Descending swaps the operands instead of negating the result.
        return if (isAscending()) {
            flight1ArrivalDate.compareTo(flight2ArrivalDate)
        } else {
            flight2ArrivalDate.compareTo(flight1ArrivalDate)
        }
    }

    /**
     * Compares the two flights by their earliest departure date,
     * starting from the first back segment of the first combination
     */
    open fun compareDepartureTime(flight1: FlightDataItem, flight2: FlightDataItem): Int {
        // first throws NoSuchElementException when the first combination has no back entry, even
        // when isBack is false.
        val flight1FilterTime = flight1.combinations[0].filterTimeInfos.first { it.isBack }
        var flight1DepartureDate = flight1FilterTime.departureDate
        for (combination in flight1.combinations) {
            for (filterTime in combination.filterTimeInfos) {
                if (isBack) {
                    // Mirrors the arrival scan with before, so the earliest back departure wins
                    // and ties keep the earlier entry.
                    if (filterTime.departureDate.before(flight1DepartureDate) && filterTime.isBack) {
                        flight1DepartureDate = filterTime.departureDate
                        flight1.convenientIdForFilter = combination.id
                    }
                } else {
                    // Here every entry counts, but the search still starts from the back entry
                    // chosen above.
                    if (filterTime.departureDate.before(flight1DepartureDate)) {
                        flight1DepartureDate = filterTime.departureDate
                        flight1.convenientIdForFilter = combination.id
                    }
                }
            }
        }
        var flight2DepartureDate =
            flight2.combinations[0].filterTimeInfos.first { it.isBack }.departureDate
        for (combination in flight2.combinations) {
            for (filterTime in combination.filterTimeInfos) {
                if (isBack) {
                    if (filterTime.departureDate.before(flight2DepartureDate) && filterTime.isBack) {
                        flight2DepartureDate = filterTime.departureDate
                        flight2.convenientIdForFilter = combination.id
                    }
                } else {
                    if (filterTime.departureDate.before(flight2DepartureDate)) {
                        flight2DepartureDate = filterTime.departureDate
                        flight2.convenientIdForFilter = combination.id
                    }
                }
            }
        }
        return if (isAscending()) {
            flight1DepartureDate.compareTo(flight2DepartureDate)
        } else {
            flight2DepartureDate.compareTo(flight1DepartureDate)
        }
    }

    /**
     * Called repeatedly by a sort, so each flight's convenientIdForFilter is recomputed on every
     * comparison it takes part in.
     */
    override fun compare(flightDataItem: FlightDataItem, other: FlightDataItem): Int {
        // flight time type 1 means departure time
        return if (flightTimeType == 1) {
            compareDepartureTime(flightDataItem, other)
        } else {
            compareArrivalTime(flightDataItem, other)
        }
    }
}
