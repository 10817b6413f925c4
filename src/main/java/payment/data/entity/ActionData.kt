/*
 * Serializable payload of an Action, carrying only a url string.
 */
package payment.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ActionData(
    val url: String
)
