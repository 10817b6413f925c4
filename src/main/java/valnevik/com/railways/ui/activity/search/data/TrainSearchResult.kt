/*
 * Holds one train from a search response, read from JSON: @SerializedName maps the snake_case keys
 * onto these fields, and times and duration stay raw strings.
 */
package valnevik.com.railways.ui.activity.search.data

import com.google.gson.annotations.SerializedName

data class TrainSearchResult(
    @SerializedName("train")
    val trainInfo: TrainInfo,
    val direction: Direction,
    @SerializedName("extra_passenger_data_required")
    val isTransitTrain: Boolean,
    @SerializedName("admin_departure_datetime")
    val departureDateTimeStr: String,
    @SerializedName("admin_arrival_datetime")
    val arrivalDateTimeStr: String,
    @SerializedName("trip_duration")
    val tripDuration: String,
    @SerializedName("car_summaries")
    val carSummaries: List<CarSummary>
)
