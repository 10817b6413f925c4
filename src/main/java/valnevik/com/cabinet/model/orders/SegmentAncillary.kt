/*
 * Pairs one segment key with its list of extra products.
 */
package valnevik.com.cabinet.model.orders

data class SegmentAncillary(
    val segment: String,
    val products: List<Product>
)
