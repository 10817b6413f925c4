/*
 * Forwards a flight data item to startFlightDetailsActivity on the held search results activity.
 */
package valnevik.com.avia.ui.activity.search

import valnevik.com.avia.model.flight.FlightDataItem

class StartFlightDetailsFunction(private val activity: AviaSearchResultsActivity) :
    (FlightDataItem) -> Unit {
    override fun invoke(item: FlightDataItem) {
        activity.startFlightDetailsActivity(item)
    }
}
