/*
 * Gson reply to a save, carrying a numeric id and polling intervals.
 */
package valnevik.com.railways.model.platform

import com.google.gson.annotations.SerializedName

data class SaveResponse(
    val id: Int,
    @SerializedName("_polling")
    val pooling: Pooling
)
