/*
 * Holds the summary of one order for a list, reusing the status and flight types of the detailed
 * model; remainingTime and hasExpired stay mutable.
 */
package orders.domain.model

data class OrderListItem(
    val createdAt: String,
    val id: String,
    val labels: List<Label>,
    val number: String,
    val status: OrderStatusType,
    val cabinClass: String,
    val flights: List<ShortFlightInfo>,
    val passengersCount: Int,
    val expirationDate: String,
    var remainingTime: Long,
    var hasExpired: Boolean,
    val wenrix: Boolean
) {
    data class Label(
        var type: LabelType,
        val title: String
    )
}
