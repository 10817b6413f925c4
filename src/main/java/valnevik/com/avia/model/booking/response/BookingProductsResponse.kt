/*
 * Gson maps a booking-products reply onto this class, which can also pick out one product by name.
 */
package valnevik.com.avia.model.booking.response

import valnevik.com.avia.model.booking.products.BookingProduct
import com.google.gson.annotations.SerializedName

data class BookingProductsResponse(

    @SerializedName("code")
    val code: Int,

    @SerializedName("booking_products")
    val bookingProducts: ArrayList<BookingProduct>

) {
    fun getProduct(productType: String): BookingProduct? {
        // The match on productName is exact, the first match wins, and the result is null when the
        // list is empty or nothing matches.
        return bookingProducts.firstOrNull { it.productName == productType }
    }
}
