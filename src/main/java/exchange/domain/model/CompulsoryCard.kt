/*
 * Models a card with a type, an optional reason and a list of items; each item may carry any mix
 * of title, text, button and sample, and all four default to null.
 */
package exchange.domain.model

data class CompulsoryCard(
    val type: String,
    val reason: String?,
    val items: List<CompulsoryCardItem>
) {
    data class CompulsoryCardItem(
        val title: String? = null,
        val text: String? = null,
        val button: CompulsoryLoadingButtonInfo? = null,
        val sample: String? = null
    )

    /**
     * Pairs button text with a list of MIME type strings.
     */
    data class CompulsoryLoadingButtonInfo(
        val text: String,
        val mimeTypes: List<String>
    )
}
