/*
 * Decoded reply to an exchange init request; id, title and text have no defaults, so decoding
 * fails if any of these keys is missing.
 */
package exchange.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InitExchangeResponse(
    val id: String,
    @SerialName("success_page_title") val successPageTitle: String,
    @SerialName("success_page_text") val successPageText: String,
)
