/*
 * Gson target for a flight search response, with session id, session duration and the data list
 * alongside BaseResponse's fields; items defaults to an empty list.
 */
package valnevik.com.avia.model.search

import valnevik.com.avia.model.flight.FlightDataItem
import valnevik.com.common.model.response.BaseResponse
import com.google.gson.annotations.SerializedName

data class SearchFlightsStructure(
        @SerializedName("session_id")
        val sessionId: String?,
        @SerializedName("session_duration")
        val sessionDuration: Int?,
        @SerializedName("data")
        val items: List<FlightDataItem> = mutableListOf()
) : BaseResponse()
