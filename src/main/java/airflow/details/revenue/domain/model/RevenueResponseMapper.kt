/*
 * Turns a whole RevenueResponse into RevenueItems, mapping products and packages in their list
 * order.
 */
package airflow.details.revenue.domain.model

import airflow.details.revenue.data.entity.RevenueResponse

val revenueResponseMapper: (RevenueResponse) -> RevenueItems = {
    RevenueItems(
        products = it.revenueItemList.map { item -> revenueProductMapper.invoke(item) },
        packages = it.revenuePackageList.map { revenuePackage -> revenuePackageMapper.invoke(revenuePackage) }
    )
}
