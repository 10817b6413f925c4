/*
 * Pairs one full name with that holder's list of ticket numbers.
 */
package orders.domain.model

data class Ticket(
    val fullName: String,
    val ticketNumbers: List<String>
)
