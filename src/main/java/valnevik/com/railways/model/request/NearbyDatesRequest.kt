/*
 * Request body for nearby dates; Gson writes both stations and the departure date under snake_case
 * keys.
 */
package valnevik.com.railways.model.request

import com.google.gson.annotations.SerializedName

data class NearbyDatesRequest(
    @SerializedName("station_to")
    val stationTo: String,
    @SerializedName("station_from")
    val stationFrom: String,
    @SerializedName("departure_date")
    val departureDate: String
)
