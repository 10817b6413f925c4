/*
 * Decoded reply to an exchange request, with snake_case JSON keys mapped through SerialName; only
 * surcharge_url is optional and decodes as null when the key is missing.
 */
package exchange.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExchangeMakeResponse(
    val id: String,
    @SerialName("success_page_title") val successPageTitle: String,
    @SerialName("surcharge_url") val url: String? = null,
)
