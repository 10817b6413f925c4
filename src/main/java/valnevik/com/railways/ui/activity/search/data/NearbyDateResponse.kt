/*
 * Wraps nearby-date search results with a status string.
 */
package valnevik.com.railways.ui.activity.search.data

import com.google.gson.annotations.SerializedName

data class NearbyDateResponse(
    @SerializedName("nearby_searches_status") val nearbySearchesStatus: String,
    @SerializedName("train_searches") val trainSearches: List<NeighboringDate>
) {
    /**
     * True only for the exact lowercase value "success".
     */
    val isSuccess: Boolean
        get() = nearbySearchesStatus == "success"
}
