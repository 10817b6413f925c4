/*
 * Models a payment-methods JSON response for kotlinx.serialization and narrows its items to the
 * ones that carry what their type needs. SerialName maps snake_case keys onto properties, and only
 * nullable or defaulted properties may be missing from the JSON. filteredMethods walks items once
 * and keeps an item only if its method type is one of five known ones and that type's required
 * fields are non-null.
 */
package payment.data.entity

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class PaymentMethodsResponse(
    val items: List<Item>
) {
    /**
     * Builds a new list in response order and leaves items untouched. Unknown or differently cased
     * types are dropped, and duplicates stay. For example, an INTERNET_BANKING item with a null
     * link is left out.
     */
    fun filteredMethods(): List<Item> {
        val availableMethods = mutableListOf<Item>()
        for (item in items) {
            when (item.methodType) {
                "LOAN_ORGANIZATION" -> {
                    val metaData = item.providerMetaData
                    if (item.providerService != null && metaData != null) {
                        // A loan item needs a loan_options key in its metadata and a provider
                        // service of exactly alfa-loan or fastcash. The list under that key may
                        // still be empty.
                        if (metaData.containsKey("loan_options") && metaData.values.isNotEmpty() && (item.providerService == "alfa-loan" || item.providerService == "fastcash")) {
                            availableMethods += item
                        }
                    }
                }
                "INTERNET_ACQUIRING" -> {
                    // Acquiring and deeplink items pass on the same check, which needs both
                    // provider id and service.
                    if (item.providerId != null && item.providerService != null) {
                        availableMethods += item
                    }
                }
                "INTERNET_BANKING" -> {
                    if (item.link != null) {
                        availableMethods += item
                    }
                }
                "CASHBACK_SERVICE" -> {
                    if (item.providerId != null) {
                        availableMethods += item
                    }
                }
                "INTERNET_BANKING_DEEPLINK" -> {
                    if (item.providerId != null && item.providerService != null) {
                        availableMethods += item
                    }
                }
            }
        }
        return availableMethods
    }

    /**
     * Only id, method_type and title are required. A missing promotions array decodes as an empty
     * list.
     */
    @kotlinx.serialization.Serializable
    data class Item(
        val id: String,
        @SerialName("method_type")
        val methodType: String,
        val title: String,
        val link: String? = null,
        val description: String? = null,
        @SerialName("provider_id")
        val providerId: String? = null,
        @SerialName("provider_service")
        val providerService: String? = null,
        @SerialName("provider_meta_data")
        val providerMetaData: HashMap<String, List<LoanOption>>? = null,
        @SerialName("amount")
        val displayAmount: TextApi? = null,
        @SerialName("old_amount")
        val displayOldAmount: TextApi? = null,
        val promotions: List<Promotion> = emptyList()
    ) {
        @kotlinx.serialization.Serializable
        data class TextApi(
            val value: Double,
            val text: String,
            val display: DisplayApi
        )

        @kotlinx.serialization.Serializable
        data class Promotion(
            val id: String,
            @SerialName("promotion_type")
            val promoType: String,
            val text: String,
            @SerialName("text_en")
            val textEng: String,
            @SerialName("text_kk")
            val textKaz: String,
            @SerialName("text_ru")
            val textRus: String,
            val display: DisplayApi
        )

        /**
         * The last four fields have no defaults, so a display object lacking any of them makes
         * decoding the whole response fail.
         */
        @kotlinx.serialization.Serializable
        data class DisplayApi(
            val width: String? = null,
            val recommended: Boolean? = null,
            @SerialName("background_color")
            val backgroundColor: String,
            @SerialName("font_style")
            val textStyle: List<String>,
            @SerialName("font_size")
            val fontSize: String,
            @SerialName("font_color")
            val fontColor: String
        )
    }

    /**
     * Every field is required when decoding a loan option.
     */
    @kotlinx.serialization.Serializable
    data class LoanOption(
        val term: String,
        @SerialName("interest_rate")
        val interestRate: Double,
        @SerialName("insurance_rate")
        val insuranceRate: Double,
        @SerialName("default")
        val default: Boolean
    )
}
