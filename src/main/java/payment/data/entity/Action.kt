/*
 * Serializable payment action pairing a type string with its ActionData payload.
 */
package payment.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Action(
    val type: String,
    val data: ActionData,
)
