/*
 * Groups one passenger's extra products by segment key.
 */
package valnevik.com.cabinet.model.orders

data class OrderAncillary(
    val paxName: String,
    val segmentAncillaries: Map<String, List<Product>>
)
