/*
 * Immutable offer record; equality and copy cover all seven fields, image optional.
 */
package airflow.search.domain.model

import base.Price

data class AgentOffer(
    val group: String,
    val name: String,
    val link: String,
    val type: String,
    val offerType: OfferType,
    val imageUrl: String?,
    val price: Price,
)
