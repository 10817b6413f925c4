/*
 * Holds a promotion's level, value, initial amount, discount and type, all as strings read from
 * JSON by Gson; Serializable.
 */
package valnevik.com.avia.model.search.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Promo(
    @SerializedName("level")
    val level: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("initial_amount")
    val initialAmount: String,
    @SerializedName("discount")
    val discount: String,
    @SerializedName("type")
    val type: String
) : Serializable
