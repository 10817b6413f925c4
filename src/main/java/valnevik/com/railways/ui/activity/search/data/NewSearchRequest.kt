/*
 * Request body whose station and date fields Gson writes under snake_case keys.
 */
package valnevik.com.railways.ui.activity.search.data

import com.google.gson.annotations.SerializedName

data class NewSearchRequest(
    @SerializedName("station_from") val stationFrom: String,
    @SerializedName("station_to") val stationTo: String,
    @SerializedName("departure_date") val departureDate: String,
)
