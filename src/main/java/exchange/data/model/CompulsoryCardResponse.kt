/*
 * Models a kotlinx-serialization card payload whose items may each carry text, a sample and a
 * button listing accepted MIME types.
 */
package exchange.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only type is required when decoding; a missing title becomes null and missing items an empty
 * list.
 */
@Serializable
data class CompulsoryCardResponse(
    val type: String,
    val title: String? = null,
    val items: List<CompulsoryCardItem> = emptyList()
) {
    /**
     * Every field defaults to null, so an empty object decodes.
     */
    @Serializable
    data class CompulsoryCardItem(
        val title: String? = null,
        val text: String? = null,
        val button: CompulsoryLoadingButtonInfo? = null,
        val sample: String? = null
    )

    /**
     * text is required; an absent mime_types key decodes as an empty list.
     */
    @Serializable
    data class CompulsoryLoadingButtonInfo(
        val text: String,
        @SerialName("mime_types")
        val mimeTypes: List<String> = listOf()
    )
}
