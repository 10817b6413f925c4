/*
 * Carries the page number that the order list use case requests.
 */
package orders.domain.params

data class LoadOrderListParams(
    val page: Int
)
