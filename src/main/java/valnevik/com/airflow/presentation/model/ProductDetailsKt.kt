/*
 * Converts a RevenueProduct plus a selection flag into a ProductDetail.
 */
package valnevik.com.airflow.presentation.model

import airflow.details.revenue.domain.model.RevenueProduct

val productDetailMapper: (RevenueProduct, Boolean) -> ProductDetail =
    { product: RevenueProduct, isSelected: Boolean ->
        ProductDetail(
            title = product.title,
            amount = product.price.amount,
            service = product.service,
            isSelected = isSelected,
            description = product.fullDescription
        )
    }
