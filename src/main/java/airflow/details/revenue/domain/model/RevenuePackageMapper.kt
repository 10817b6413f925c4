/*
 * Turns a response PackageItem into a RevenuePackage, with separate mapper lambdas for its
 * products, meta and price.
 */
package airflow.details.revenue.domain.model

import airflow.details.revenue.data.entity.RevenueResponse.PackageItem

import base.Price

val revenuePackageMapper: (PackageItem) -> RevenuePackage = { item ->
    with(item) {
        RevenuePackage(
            id = id,
            isEnabled = isEnabled,
            discount = discount,
            products = products.map(revenueProductMapper),
            title = title,
            shortDescription = shortDescription,
            fullDescription = fullDescription,
            meta = packageMetaMapper(meta),
            price = packagePriceMapper(price)
        )
    }
}

/**
 * Passes amount and currency to Price by position, so their order must match its constructor.
 */
val packagePriceMapper: (PackageItem.Price) -> Price = { price ->
    with(price) { Price(amount, currency) }
}

/**
 * Copies displayPriority and selectByDefault by position.
 */
val packageMetaMapper: (PackageItem.Meta) -> RevenuePackage.Meta = { meta ->
    with(meta) { RevenuePackage.Meta(displayPriority, selectByDefault) }
}
