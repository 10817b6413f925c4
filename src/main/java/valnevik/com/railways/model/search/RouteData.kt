/*
 * Wraps an optional Journey under the JSON key "journey".
 */
package valnevik.com.railways.model.search

import com.google.gson.annotations.SerializedName

data class RouteData(
    @SerializedName("journey")
    var journey: Journey? = null
)
