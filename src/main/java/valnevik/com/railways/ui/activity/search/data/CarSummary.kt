/*
 * Holds one car variant's free-seat counts by berth position and its prices, read by Gson from
 * snake_case JSON keys; the total free count is stored as sent, not summed here from the four
 * position counts.
 */
package valnevik.com.railways.ui.activity.search.data

import com.google.gson.annotations.SerializedName

data class CarSummary(
    @SerializedName("variant") val variant: Variant,
    @SerializedName("free_seats_total_count") val freeSeatsTotalCount: Int,
    @SerializedName("free_side_up_seats_count") val freeSideUpSeatsCount: Int,
    @SerializedName("free_side_down_seats_count") val freeSideDownSeatsCount: Int,
    @SerializedName("free_up_seats_count") val freeUpSeatsCount: Int,
    @SerializedName("free_down_seats_count") val freeDownSeatsCount: Int,
    @SerializedName("price") val price: Int,
    @SerializedName("vendor_price") val vendorPrice: Int
)
