/*
 * Gson-mapped banner settings; the enabled flag is required, while Russian text, Kazakh text and
 * the URL may be absent and default to null.
 */
package valnevik.com.common.model

import com.google.gson.annotations.SerializedName

data class MigrationBanner(
        @SerializedName("enabled") val enabled: Boolean,
        @SerializedName("text_ru") val textRu: String? = null,
        @SerializedName("text_kk") val textKk: String? = null,
        @SerializedName("url") val url: String? = null
)
