/*
 * Maps one order's JSON object to typed fields; the SerialName keys, not the property names,
 * define the wire format.
 */
package loan.fastcash.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only url and rejectReason may be missing on decode; both then become null.
 */
@Serializable
data class FastCashOrder(
    @SerialName("id")
    val scoringId: String,
    @SerialName("iin")
    val personId: String,
    @SerialName("phone")
    val phoneNumber: String,
    @SerialName("status")
    val loanStatus: String,
    @SerialName("term")
    val segment: Int,
    @SerialName("payment_type")
    val paymentType: String,
    @SerialName("redirect_url")
    val url: String? = null,
    @SerialName("reject_reason")
    val rejectReason: String? = null,
)
