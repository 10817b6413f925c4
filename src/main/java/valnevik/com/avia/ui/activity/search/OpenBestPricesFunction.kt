/*
 * Passes a selected popular location on to openBestPricesActivity of the search results activity
 * it holds.
 */
package valnevik.com.avia.ui.activity.search

import valnevik.com.avia.model.search.PopularLocation

class OpenBestPricesFunction(private val activity: AviaSearchResultsActivity) :
    (PopularLocation) -> Unit {
    override fun invoke(location: PopularLocation) {
        activity.openBestPricesActivity(location)
    }
}
