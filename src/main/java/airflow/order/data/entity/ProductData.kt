/*
 * Holds a serializable order product that pairs a flight offer and its dictionary with passengers
 * and provider metadata read from the "$meta" key; price-change checks pass straight through to
 * the offer.
 */
package airflow.order.data.entity

import airflow.search.data.entity.Dictionary
import airflow.search.data.entity.FlightItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent passengers key decodes to an empty list, while an explicit null stays null.
 */
@Serializable
data class ProductData(
    @SerialName("\$meta")
    val meta: Meta? = null,

    val offer: FlightItem? = null,
    val dict: Dictionary? = null,
    val passengers: List<ProductPassengerData>? = emptyList(),

    val count: Int? = null,
    val title: String? = null
) {

    /**
     * Gives null when there is no offer.
     */
    fun priceHasChanged(): Pair<Float, Float>? {
        return offer?.priceHasChanged()
    }

    @Serializable
    data class Meta(
        val title: String? = null,
        val provider: Provider? = null
    ) {
        /**
         * providerClass has no default, so decoding fails if a provider object lacks
         * "provider_class".
         */
        @Serializable
        data class Provider(
            @SerialName("office_id")
            val officeId: String? = null,
            @SerialName("provider_class")
            val providerClass: String
        )
    }
}
