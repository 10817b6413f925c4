/*
 * Wraps a RevenueProduct in one of three sealed variants so callers can branch exhaustively with
 * when.
 */
package valnevik.com.airflow.presentation.model

import airflow.details.revenue.domain.model.RevenueProduct

sealed class BookingProduct(
    open val revenueProduct: RevenueProduct
) {
    /**
     * Each insuranceIin key maps to a list of BookingData.InsuranceIin entries in a mutable
     * HashMap.
     */
    data class ProductWithIin(
        override val revenueProduct: RevenueProduct,
        val insuranceIin: HashMap<String, List<BookingData.InsuranceIin>>,
    ) : BookingProduct(revenueProduct)

    /**
     * Pairs the product with an Int count.
     */
    data class ProductWithCount(
        override val revenueProduct: RevenueProduct,
        val count: Int,
    ) : BookingProduct(revenueProduct)

    data class SimpleProduct(
        override val revenueProduct: RevenueProduct
    ) : BookingProduct(revenueProduct)
}
