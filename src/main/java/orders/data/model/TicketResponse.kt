/*
 * Decodes one passenger's index, full name and ticket strings from JSON; a missing tickets key
 * yields an empty list.
 */
package orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketResponse(
    @SerialName("pax_idx")
    val paxIdx: Int,

    @SerialName("full_name")
    val fullName: String,

    val tickets: List<String> = emptyList(),
)
