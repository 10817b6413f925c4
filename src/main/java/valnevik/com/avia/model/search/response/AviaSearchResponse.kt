/*
 * Wraps a flight search result: a flight structure and nearest-date data, both nullable.
 */
package valnevik.com.avia.model.search.response

import valnevik.com.avia.model.search.SearchFlightsStructure

class AviaSearchResponse(
    val searchFlightsStructure: SearchFlightsStructure? = null,
    val nearestDatesResponse: NearestDatesResponse? = null
) {

    /**
     * Fills only the nearest-date part and leaves the flight structure null.
     */
    constructor(nearestDatesResponse: NearestDatesResponse?) : this(null, nearestDatesResponse)

}
