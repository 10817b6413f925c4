package airflow.details.revenue.data.entity

/**
 * Asks for the products and packages sold with the offer offerId
 */
data class LoadRevenuePackagesProductsParams(
    val offerId: String,
    val route: RevenueRoute,
)

data class RevenueRoute(
    val segments: List<String>,
)
