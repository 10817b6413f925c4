/*
 * Models one order as plain data: its status, expiry, bookings, price and extra products, with
 * each booking nesting its flights, passengers, labels and tickets.
 */
package orders.domain.model

/**
 * Only remainingTime and hasExpired are var, so they can change on an existing instance; both are
 * part of equals and hashCode, so changing them changes equality.
 */
data class OrderDetails(
    val id: String,
    val number: String,
    val status: OrderStatusType,
    val expirationDate: String,
    val bookings: List<Booking>,
    val orderPrice: Price,
    var remainingTime: Long,
    var hasExpired: Boolean,
    val upsellProducts: List<UpsellProduct>
) {
    data class Booking(
        val id: String,
        val providerReference: String,
        val cabinClass: String,
        val airline: String,
        val passengersCount: Int,
        val flights: List<ShortFlightInfo>,
        val passengers: List<String>,
        val labels: List<OrderListItem.Label>,
        val passengersInfo: List<PassengersInfo>,
        val tickets: List<Ticket>
    ) {
        data class PassengersInfo(
            val fullName: String,
            val iin: String?,
            val citizenship: String,
        )
    }
    data class UpsellProduct(
        val count: Int,
        val price: Double,
        val title: String
    )
}
