/*
 * Orders flights by price converted to Int, in either direction.
 */
package valnevik.com.util.sorting

import valnevik.com.avia.model.flight.FlightDataItem

class PriceComparator(sortType: Int) : AbstractComparator(sortType) {
    override fun compare(flightDataItem: FlightDataItem, other: FlightDataItem): Int {
        // Example: prices 120 and 90 ascending give 30, so the 90 flight sorts first.
        return if (isAscending()) {
            flightDataItem.price.toInt() - other.price.toInt()
        } else {
            other.price.toInt() - flightDataItem.price.toInt()
        }
    }
}
