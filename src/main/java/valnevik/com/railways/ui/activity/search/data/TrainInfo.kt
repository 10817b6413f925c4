/*
 * Gson-mapped train identifiers. NewSearchResponse uses techNumber as the segment's train number.
 */
package valnevik.com.railways.ui.activity.search.data

import com.google.gson.annotations.SerializedName

data class TrainInfo(@SerializedName("tech_number") val techNumber: String,
                     @SerializedName("public_number") val publicNumber: String,
                     val name: String? = null)
