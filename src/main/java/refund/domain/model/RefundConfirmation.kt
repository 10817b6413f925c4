/*
 * Bundles an id, a nullable url and a RefundType into one value.
 */
package refund.domain.model

data class RefundConfirmation(
    val id: String,
    val url: String?,
    val refundType: RefundType,
)
