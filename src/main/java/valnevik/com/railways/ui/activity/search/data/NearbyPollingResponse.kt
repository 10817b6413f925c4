/*
 * Carries the polling data that Gson reads from the JSON key _polling.
 */
package valnevik.com.railways.ui.activity.search.data

import valnevik.com.railways.model.platform.Pooling

import com.google.gson.annotations.SerializedName

data class NearbyPollingResponse(
    @SerializedName("_polling") val polling: Pooling
)
