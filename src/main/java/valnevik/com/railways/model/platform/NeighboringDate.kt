/*
 * One nearby departure date read by Gson, with seat availability, a nullable lowest price and a
 * mutable selection flag.
 */
package valnevik.com.railways.model.platform

import com.google.gson.annotations.SerializedName

data class NeighboringDate(
    @SerializedName("departure_date")
    val departureDate: String,
    @SerializedName("has_free_seats")
    val hasSeats: Boolean,
    @SerializedName("min_price")
    val price: Int?,
    var isSelected: Boolean = false
)
