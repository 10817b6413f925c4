/*
 * Holds one nullable ticket option string, read from the JSON key "ticketOption".
 */
package valnevik.com.railways.model.search

import com.google.gson.annotations.SerializedName

data class TicketOption(
    @SerializedName("ticketOption")
    val ticketOption: String?
)
