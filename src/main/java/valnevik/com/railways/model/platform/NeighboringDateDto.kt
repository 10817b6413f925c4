/*
 * Gson wrapper for a nearby-dates reply, holding a search status and a list of dates; both may be
 * null.
 */
package valnevik.com.railways.model.platform

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NeighboringDateDto(
    @SerializedName("nearby_searches_status")
    val status: String?,
    @SerializedName("train_searches")
    val neighboringDates: ArrayList<NeighboringDate>?,
)
