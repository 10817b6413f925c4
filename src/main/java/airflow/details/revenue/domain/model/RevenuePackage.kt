/*
 * Domain model of a discounted package of products, which can also work out its price before the
 * discount.
 */
package airflow.details.revenue.domain.model

import base.Price
import kotlin.math.ceil

data class RevenuePackage(
    val id: String,
    val isEnabled: Boolean,
    val discount: Int,
    val products: List<RevenueProduct>,
    val title: String,
    val shortDescription: String,
    val fullDescription: String,
    val meta: Meta,
    val price: Price
) {
    data class Meta(
        val displayPriority: Int,
        val selectByDefault: Boolean
    )

    /**
     * Treats the price as the discounted share (100 - discount)% and rounds up, e.g. amount 50
     * with discount 30 gives ceil(5000 / 70) = ceil(71.43) = 72.
     */
    fun getPriceWithoutDiscount() = ceil(100 * price.amount.toDouble() / (100 - discount)).toInt()
}
