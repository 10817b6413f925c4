/*
 * Holds one order label, a type and title pair, decoded by kotlinx.serialization.
 */
package orders.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LabelResponse(
    val type: String,
    val title: String
)
