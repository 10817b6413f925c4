/*
 * Order id and code carried in the data field of PrebookResponse.
 */
package valnevik.com.railways.model.prebook

import com.google.gson.annotations.SerializedName

data class BookingData(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("code")
    val code: String
)
