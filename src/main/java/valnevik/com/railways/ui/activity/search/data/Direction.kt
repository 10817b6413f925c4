/*
 * Pairs departure and arrival StationPoint objects, read from station_from and station_to.
 */
package valnevik.com.railways.ui.activity.search.data

import com.google.gson.annotations.SerializedName

data class Direction(
    @SerializedName("station_from") val stationFrom: StationPoint,
    @SerializedName("station_to") val stationTo: StationPoint
)
