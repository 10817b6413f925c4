/*
 * Screen callbacks for AviaSearchPresenter. onLoadAviaResultsError serves failures of both the
 * flight load and the nearest-date load.
 */
package valnevik.com.avia.presenter.search

import valnevik.com.avia.model.search.SearchFlightsStructure
import valnevik.com.avia.model.search.response.NearestDatesResponse

interface AviaSearchView {
    fun onLoadAviaResultsComplete(structure: SearchFlightsStructure)

    fun onLoadAviaResultsError(error: Throwable)

    fun onLoadNearestDatedComplete(response: NearestDatesResponse)
}
