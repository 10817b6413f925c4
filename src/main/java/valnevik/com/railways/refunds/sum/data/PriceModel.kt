/*
 * Holds a title paired with a price kept as text.
 */
package valnevik.com.railways.refunds.sum.data

data class PriceModel(
    val title: String,
    val price: String
)
