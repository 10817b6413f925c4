/*
 * Holds a decoded refund confirmation: its id, a refund type and an optional surcharge URL.
 */
package refund.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefundConfirmationResponse(
    val id : String,
    @SerialName("surcharge_url") val url : String ?= null,
    @SerialName("refund_type") val refundType : String
)
