/*
 * Immutable domain record for an application that holds its status, passengers, optional flight
 * list and list-item type, with nested value types for each passenger and for each flight's
 * departure and arrival.
 */
package orders.domain.model

import statuses.domain.model.StatusListItemType

data class Application(
    val id: String,
    val displayId: String,
    val status: ApplicationStatus,
    val passengers: List<Passenger>,
    val flights: List<Flight>?,
    val type: StatusListItemType,
    val title: String,
    val productId: String?,
    val serviceType: String?,
) {
    /**
     * All three name fields are nullable and independent, so any of them may be absent.
     */
    data class Passenger(
        val idx: Int,
        val oldFullName: String?,
        val newFullName: String?,
        val fullName: String?,
    )

    data class Flight(
        val idx: Int,
        val departure: ShortFlightInfo,
        val arrival: ShortFlightInfo,
    ) {
        data class ShortFlightInfo(
            val timeInfo: String,
            val city: String,
            val airport: String,
        )
    }
}
