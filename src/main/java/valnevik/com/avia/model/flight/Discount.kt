/*
 * Gson reads a discount's title and description into the nested Details, and both classes are
 * Serializable.
 */
package valnevik.com.avia.model.flight

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Discount(val details: Details) : Serializable {

    data class Details(
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String,
    ) : Serializable
}
