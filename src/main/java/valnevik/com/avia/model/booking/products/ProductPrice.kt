package valnevik.com.avia.model.booking.products

/**
 * One row of the booking's price list: what is paid for and its price as text.
 */
data class ProductPrice(val title: String, val price: String)
