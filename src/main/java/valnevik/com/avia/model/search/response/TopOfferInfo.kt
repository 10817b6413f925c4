/*
 * Holds an offer tag's text and hex colour strings from JSON, and marks event offers by the tag's
 * prefix.
 */
package valnevik.com.avia.model.search.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TopOfferInfo(
    @SerializedName("tag_text")
    val tagText: String,
    @SerializedName("text_color")
    val textColorHex: String,
    @SerializedName("bg_color")
    val backgroundColorHex: String,
) : Serializable {

    companion object{
        private const val EVENT_TAG="Акцио"
    }

    /**
     * Case-insensitive prefix match, so a tag equal to the constant also counts.
     */
    fun isEventOffer(): Boolean {
        return tagText.startsWith(EVENT_TAG, ignoreCase = true)
    }
}
