/*
 * Holds an order price as a total plus itemized lines, each with its value and count.
 */
package orders.domain.model

data class Price(
    val items: List<Item>,
    val total: Int
) {
    data class Item(
        val title: String,
        val value: Int,
        val count: Int
    )
}
