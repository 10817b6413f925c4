/*
 * Gson maps an error block with its description read from the key dsc.
 */
package valnevik.com.avia.model.booking.response

import com.google.gson.annotations.SerializedName

data class Error(@SerializedName("dsc") val error: String)
