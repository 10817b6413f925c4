/*
 * Groups one product's record into an immutable tree of nested data classes: identity and texts, a
 * price, selector options, an optional input schema and optional per-card extra data. There is no
 * logic here, only fields plus data-class equality and copying.
 */
package airflow.details.revenue.domain.model

import base.Price

data class RevenueProduct(
    val meta: Meta,
    val productId: String,
    val title: String,
    val service: String,
    val shortDescription: String,
    val fullDescription: String,
    val price: Price,
    val selector: List<Selector>,
    val schema: Schema?,
    val extraData: ExtraData?,
) {

    /**
     * Meta holds its own service string, separate from the product's service field, and profileId
     * may be null.
     */
    data class Meta(
        val service: String,
        val profileId: String?,
        val selectByDefault: Boolean
    )

    data class Selector(
        val title: String,
        val selectingDescription: String,
        val isAppendableToProduct: Boolean,
        val defaultChoice: Boolean
    )

    /**
     * Every schema field defaults to null, so a schema may describe any subset of these inputs.
     */
    data class Schema(
        val passengersIin: PassengersIin? = null,
        val luggageCount: LuggageCount? = null,
        val amount: Amount? = null,
        val cards: Cards? = null
    ) {

        data class PassengersIin(
            val type: String,
            val required: Boolean
        )

        /**
         * No check here keeps min at or below max.
         */
        data class LuggageCount(
            val type: String,
            val required: Boolean,
            val min: Int,
            val max: Int
        )

        data class Amount(
            val type: String,
            val required: Boolean,
            val donationAmountList: List<Int>
        )

        data class Cards(
            val type: String,
            val required: Boolean,
            val allowed: List<String>,
            val min: Int
        )
    }

    data class ExtraData(
        val cardTypes: HashMap<String, Card> = hashMapOf()
    ) {
        data class Card(
            val price: Double,
            val cardDuration: Int,
            val cardType: String
        )
    }
}
