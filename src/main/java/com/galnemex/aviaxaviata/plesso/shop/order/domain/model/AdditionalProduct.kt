/*
 * Holds one extra booked item's title, price text and optional quantity.
 */
package com.galnemex.aviaxaviata.plesso.shop.order.domain.model

data class AdditionalProduct(
    val title: String,
    val price: String,
    val count: Int?
)
