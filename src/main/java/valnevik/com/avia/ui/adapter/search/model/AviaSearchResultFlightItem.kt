/*
 * Flight row type (1) pairing flight data with the selected loan option, which may be null.
 */
package valnevik.com.avia.ui.adapter.search.model

import valnevik.com.avia.model.flight.FlightDataItem

class AviaSearchResultFlightItem(val flightDataItem: FlightDataItem, val selectedLoan: String?) : AviaSearchResultItem {
    override val itemType: Int
        get() = 1
}
