/*
 * Describes one departure date near the searched one, with seat availability and minimum price,
 * and formats that date and price for display.
 */
package valnevik.com.railways.ui.activity.search.data

import com.google.gson.annotations.SerializedName
import com.galnemex.extensionkit.getPriceString
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString

data class NeighboringDate(
    @SerializedName("departure_date") val departureDate: String,
    @SerializedName("has_free_seats") val hasSeats: Boolean,
    @SerializedName("min_price") val price: Int?,
    var isSelected: Boolean = false
) {
    fun getFormattedDay(): String {
        // Parses the yyyy-MM-dd string, then reformats it as day and short month name.
        val date = departureDate.toDate(format = DATE_FORMAT)
        return date.toString(DAY_FORMAT)
    }

    fun getWeekday(): String {
        val date = departureDate.toDate(format = DATE_FORMAT)
        return date.toString(WEEKDAY_FORMAT)
    }

    /**
     * Returns null when min_price is absent, because the safe call skips formatting.
     */
    fun getFormattedPrice() = price?.getPriceString()

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
        private const val DAY_FORMAT = "dd MMM"
        private const val WEEKDAY_FORMAT = "EE"
    }
}
