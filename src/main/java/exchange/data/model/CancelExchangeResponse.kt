/*
 * Maps the JSON body shown below, with snake_case keys, onto a serializable title and text pair
 * shown after a cancelled exchange.
 */
package exchange.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * {
 * "success_page_title": "<string>",
 * "success_page_text": "<string>"
 * }
 */
@Serializable
public class CancelExchangeResponse(
    @SerialName("success_page_title")
    public val successPageTitle: String,
    @SerialName("success_page_text")
    public val successPageText: String,
) {
    /**
     * Two responses are equal only when both title and text match.
     */
    override fun equals(
        other: Any?,
    ): Boolean = when {
        this === other -> true
        other !is CancelExchangeResponse -> false
        successPageTitle != other.successPageTitle -> false
        successPageText != other.successPageText -> false
        else -> true
    }

    /**
     * Mixes both fields with factor 31, matching the fields equals checks.
     */
    override fun hashCode(): Int = successPageTitle.hashCode() * 31 +
        successPageText.hashCode()

    override fun toString(): String =
        "CancelExchangeResponse(successPageTitle=$successPageTitle, successPageText=$successPageText)"
}
