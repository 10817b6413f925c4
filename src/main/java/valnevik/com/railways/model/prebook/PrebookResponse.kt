/*
 * Mutable Gson prebook reply with a code, optional booking data and a description; success means
 * the code is exactly "0".
 */
package valnevik.com.railways.model.prebook

import com.google.gson.annotations.SerializedName

class PrebookResponse {

    @SerializedName("code")
    var code: String? = null

    @SerializedName("data")
    var data: BookingData? = null

    @SerializedName("dsc")
    var dsc: String? = null

    fun isSuccess() = code == "0"

}
