/*
 * Groups a list of revenue products with a list of revenue packages.
 */
package airflow.details.revenue.domain.model

data class RevenueItems(
    val products: List<RevenueProduct>,
    val packages: List<RevenuePackage>
)
