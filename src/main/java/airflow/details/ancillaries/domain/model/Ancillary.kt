/*
 * Holds one purchasable ancillary: its identity, type and code, display price, detailed pricing,
 * the segment indexes it covers and the index of the passenger it belongs to.
 */
package airflow.details.ancillaries.domain.model

import base.Price

data class Ancillary(
    val id: String,
    val title: String,
    val type: String,
    val code: String,
    val parentCode: String?,
    val price: Price,
    val pricing: Pricing,
    val segments: List<Int>,
    val passengerIndex: Int,
    val bookingProductId: String?,
) {
    class Pricing(
        totalPrice: String,
        currency: String,
        convertedPrice: ConvertedPrice,
    ) {
        class ConvertedPrice(
            total: String,
            currency: String,
            rate: String,
        )
    }
}
