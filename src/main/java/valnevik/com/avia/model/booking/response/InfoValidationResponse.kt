/*
 * Gson maps a validation reply with a code, a data string, warnings and the package-level Error.
 */
package valnevik.com.avia.model.booking.response

import com.google.gson.annotations.SerializedName

data class InfoValidationResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: String,
    @SerializedName("warnings") val warnings: ArrayList<String>,
    @SerializedName("error") val error: Error
)
