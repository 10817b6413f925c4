/*
 * Holds the decoded reply to starting a refund, which carries only an id.
 */
package refund.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RefundInitResponse(
    val id : String
)
