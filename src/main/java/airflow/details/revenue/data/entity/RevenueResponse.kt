/*
 * Models a revenue JSON payload for kotlinx.serialization: a top-level object with standalone
 * items and packages, where each package embeds its own list of the same item type. Nested classes
 * mirror the JSON nesting. @SerialName maps keys that differ from property names, and the dollar
 * sign in "$meta" is escaped so Kotlin does not treat it as a string template. Properties with
 * defaults may be missing from the JSON, while a missing key for any property without a default
 * makes decoding fail.
 */
package airflow.details.revenue.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither list has a default, so both "items" and "packages" must appear in the JSON, even if they
 * are empty arrays.
 */
@Serializable
data class RevenueResponse(
    @SerialName("items") val revenueItemList: List<RevenueItem>,
    @SerialName("packages") val revenuePackageList: List<PackageItem>,
) {
    /**
     * Only schema and extraData are optional. Every other field, including the nested meta and
     * price objects, must be present.
     */
    @Serializable
    data class RevenueItem(
        @SerialName("\$meta") val meta: Meta,
        val id: String,
        val title: String,
        val type: String,
        val service: String,
        @SerialName("short_description") val shortDescription: String,
        @SerialName("full_description") val fullDescription: String,
        val choices: List<Choice>,
        val schema: Schema? = null,
        val price: Price,
        @SerialName("extra_data") val extraData: ExtraData? = null,
    ) {
        @Serializable
        data class Meta(
            val service: String,
            @SerialName("profile_id") val profileId: String? = null,
            @SerialName("select_by_default") val selectByDefault: Boolean,
        )

        /**
         * Every property here is optional, so an item may carry any subset of these input rules.
         * The JSON key "count" is read into luggageCount.
         */
        @Serializable
        data class Schema(
            @SerialName("passengers_iin") val passengersIin: PassengersIin? = null,
            @SerialName("count") val luggageCount: LuggageCount? = null,
            val amount: Amount? = null,
            val cards: Cards? = null,
        ) {
            @Serializable
            data class PassengersIin(val type: String, val required: Boolean)

            /**
             * The min and max bounds are carried as given, and nothing here checks that min is at
             * most max.
             */
            @Serializable
            data class LuggageCount(
                val type: String,
                val required: Boolean,
                val min: Int,
                val max: Int,
            )

            /**
             * The JSON "allowed" array of integers becomes donationAmountList.
             */
            @Serializable
            data class Amount(
                val type: String,
                val required: Boolean,
                @SerialName("allowed") val donationAmountList: List<Int>,
            )

            /**
             * Decoding expects cards.schema.schema in the JSON, and that innermost object must
             * hold both card_type and count.
             */
            @Serializable
            data class Cards(
                val type: String,
                val required: Boolean,
                val schema: Schema,
            ) {
                // Resolves to Cards.Schema, not the enclosing RevenueItem.Schema
                @Serializable
                data class Schema(
                    val type: String,
                    val schema: Schema,
                ) {
                    // Resolves to Cards.Schema.Schema
                    @Serializable
                    data class Schema(
                        @SerialName("card_type") val cardType: CardType,
                        val count: Count,
                    ) {
                        @Serializable
                        data class CardType(
                            val type: String,
                            val required: Boolean,
                            val allowed: List<String>,
                        )

                        @Serializable
                        data class Count(
                            val type: String,
                            val required: Boolean,
                            val min: Int,
                        )
                    }
                }
            }
        }

        /**
         * amount stays a string exactly as sent, so any arithmetic needs an explicit conversion
         * first.
         */
        @Serializable
        data class Price(val amount: String, val currency: String)

        @Serializable
        data class Choice(
            @SerialName("full_description") val fullDescription: String,
            @SerialName("short_description") val shortDescription: String,
            @SerialName("select_by_default") val selectByDefault: Boolean,
            @SerialName("main_choice") val mainChoice: Boolean,
        )

        /**
         * An absent "card_types" key yields an empty map. An explicit JSON null yields null, so
         * readers must handle both.
         */
        @Serializable
        data class ExtraData(
            @SerialName("card_types") val cardTypes: HashMap<String, Card>? = hashMapOf(),
        ) {
            /**
             * price here is a Double, unlike the string amount in Price.
             */
            @Serializable
            data class Card(
                val price: Double,
                @SerialName("card_duration") val cardDuration: Int,
                @SerialName("card_type") val cardType: String,
            )
        }
    }

    /**
     * products reuses RevenueItem, but meta and price use this class's own Meta and Price types,
     * which are separate from RevenueItem's.
     */
    @Serializable
    data class PackageItem(
        val id: String,
        @SerialName("is_enabled") val isEnabled: Boolean,
        val discount: Int,
        val products: List<RevenueItem>,
        val title: String,
        @SerialName("short_description") val shortDescription: String,
        @SerialName("full_description") val fullDescription: String,
        @SerialName("\$meta") val meta: Meta,
        val price: Price,
    ) {
        @Serializable
        data class Price(
            val amount: String,
            val currency: String
        )

        /**
         * This Meta has display_priority and lacks the service and profile_id fields of
         * RevenueItem.Meta.
         */
        @Serializable
        data class Meta(
            @SerialName("display_priority") val displayPriority: Int,
            @SerialName("select_by_default") val selectByDefault: Boolean,
        )
    }
}
