/*
 * Carries the order id for a refund status check.
 */
package valnevik.com.railways.refunds.confirmation.data

import com.google.gson.annotations.SerializedName

data class RefundStatusRequest(
    @SerializedName("order_id")
    val orderId: String
)
