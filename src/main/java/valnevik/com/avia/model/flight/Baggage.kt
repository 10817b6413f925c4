/*
 * Gson builds a baggage allowance from the JSON unit and value keys; it is Serializable.
 */
package valnevik.com.avia.model.flight

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Baggage(

    @SerializedName(value = "unit")
    val unit: String,
    @SerializedName(value = "value")
    val value: Int,

    ) : Serializable
