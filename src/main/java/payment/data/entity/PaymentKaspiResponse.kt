/*
 * Serializable wrapper holding the single Action returned when a Kaspi payment starts.
 */
package payment.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class PaymentKaspiResponse(
    val action: Action,
)
