/*
 * Gson-mapped station holding short and full names from snake_case keys, plus its code.
 */
package valnevik.com.railways.ui.activity.search.data

import com.google.gson.annotations.SerializedName

data class StationPoint(@SerializedName("name_short") val nameShort: String,
                          @SerializedName("name_full") val nameFull: String,
                          val code: String)
