/*
 * Body of the refund confirmation call; async has no annotation, so Gson writes it under its own
 * name, with a default of 1.
 */
package valnevik.com.railways.refunds.confirmation.data

import com.google.gson.annotations.SerializedName

data class RefundConfirmRequest(
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("order_details")
    val orderDetails: String,
    val async: Int = 1
)
