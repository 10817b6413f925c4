package valnevik.com.util.sorting

import valnevik.com.avia.model.flight.FlightDataItem

class PriceComparator(sortType: Int) : AbstractComparator(sortType) {
    /**
     * Prices are compared after toInt(), so two prices that convert to the same Int compare as
     * equal.
     */
    override fun compare(flightDataItem: FlightDataItem, t1: FlightDataItem): Int {
        return if (isAscending()) {
            flightDataItem.price.toInt() - t1.price.toInt()
        } else {
            t1.price.toInt() - flightDataItem.price.toInt()
        }
    }
}
