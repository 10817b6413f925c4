/*
 * Holds one leg of a rail journey as parsed by Gson, with each JSON key bound through its
 * SerializedName annotation, including the snake_case gmt_depart_text and gmt_arriv_text keys.
 */
package valnevik.com.railways.model.search

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also emits a no-argument constructor and Gson keeps
 * these defaults for missing keys. Codes and names default to an empty string, not null. The
 * mutable route has no annotation, so Gson matches it by the name "route".
 */
data class RailwayJourneySegment(
    @SerializedName("journeySegmentId") val journeySegmentId: String? = null,
    @SerializedName("departureCode") val departureCode: String = "",
    @SerializedName("departureName") val departureName: String = "",
    @SerializedName("departureCountry") val departureCountry: String? = null,
    @SerializedName("departureDate") val departureDate: String? = null,
    @SerializedName("departureTime") val departureTime: String? = null,
    @SerializedName("arrivalCode") val arrivalCode: String = "",
    @SerializedName("arrivalName") val arrivalName: String = "",
    @SerializedName("arrivalCountry") val arrivalCountry: String? = null,
    @SerializedName("arrivalDate") val arrivalDate: String? = null,
    @SerializedName("arrivalTime") val arrivalTime: String? = null,
    @SerializedName("trainNumber") val trainNumber: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("transportType") val transportType: String? = null,
    @SerializedName("operatorName") val operatorName: String? = null,
    @SerializedName("vendorName") val vendorName: String? = null,
    @SerializedName("trainName") val trainName: String? = null,
    var route: JourneyRoute? = null,
    @SerializedName("gmt_depart_text") val gmtDepartText: String? = null,
    @SerializedName("gmt_arriv_text") val gmtArrivText: String? = null
)
